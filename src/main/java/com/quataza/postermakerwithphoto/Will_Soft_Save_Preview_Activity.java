package com.quataza.postermakerwithphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows one saved poster: entry "position" of the path list "filepath" that My Creation sends.
 * My Creation finished itself, so back opens it again.
 */
public class Will_Soft_Save_Preview_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.will_soft_activity_save_preview);

        ArrayList<String> paths = getIntent().getStringArrayListExtra("filepath");
        int position = getIntent().getIntExtra("position", 0);
        ((ImageView) findViewById(R.id.poster)).setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Will_Soft_Save_Mycreation_Activity.class));
        finish();
    }
}
