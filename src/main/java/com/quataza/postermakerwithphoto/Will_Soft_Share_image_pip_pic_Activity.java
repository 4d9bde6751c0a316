package com.quataza.postermakerwithphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import com.quataza.postermakerwithphoto.java.Will_Soft_Utils;

import java.io.File;

/**
 * Shows the poster an editor just saved (Will_Soft_Utils.bit_utils, file Will_Soft_Utils.save_img)
 * and shares that file as a PNG. Back returns to the editor.
 */
public class Will_Soft_Share_image_pip_pic_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.will_soft_activity_share_image);

        ((ImageView) findViewById(R.id.poster)).setImageBitmap(Will_Soft_Utils.bit_utils);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From target 24 on a file leaves the app only as a content:// Uri.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(Will_Soft_Share_image_pip_pic_Activity.this,
                        getPackageName() + ".fileprovider", new File(Will_Soft_Utils.save_img)));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
