/*
 * Lists the files in the Poster_maker_with_photo folder on external storage as a grid through
 * Will_Soft_LazyAdapter_mycreation, ordered by absolute path in descending string order. Tapping a
 * cell opens Will_Soft_Save_Preview_Activity with the whole path list and the tapped index, and
 * this screen closes. Leaving through back, or through onClick with the back view, brings up
 * Will_Soft_MainActivity instead.
 */
package com.quataza.postermakerwithphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quataza.postermakerwithphoto.Adapter.Will_Soft_LazyAdapter_mycreation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Will_Soft_Save_Mycreation_Activity extends Activity {
    GridView grid;
    public static Bitmap bmp;
    public static String[] images1;
    AssetManager assetManager;
    int pos;
    Bitmap mBitArray[];
    ArrayList<String> img;
    private File[] listFile;
    Context context;
    protected static final int PICK_CONTACT_REQUEST = 2;
    File file;
    ArrayList prgmName;
    ArrayList<String> FileNameStrings;
    Will_Soft_LazyAdapter_mycreation adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.will_soft_activity_mycreation);
        //Banner Ads
        AdView banAdView =(AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        banAdView.loadAd(adRequest);
        grid = (GridView) findViewById(R.id.grid_view1);// grids
        File file = new File(Environment.getExternalStorageDirectory() + "/Poster_maker_with_photo");
        // If the folder is missing or is not a directory, no adapter is set and the click listener
        // below is still attached to an empty grid.
        if (file.isDirectory()) {
            listFile = file.listFiles();
            // listFiles gives null when the directory cannot be read, and only a toast is shown in
            // that case.
            if (listFile == null) {
                Toast.makeText(getApplication(), "Image is not there!!", Toast.LENGTH_LONG).show();
            } else {
                img = new ArrayList<String>();

                for (int i = 0; i < listFile.length; i++) {
                    img.add(listFile[i].getAbsolutePath());
                    // The list is re-sorted after every add, and each round ends with a
                    // reverse-order sort. The final order is therefore descending by full path;
                    // for example, ".../p2.jpg" comes before ".../p1.jpg".
                    Collections.sort(img);
                    Collections.sort(img, Collections.reverseOrder());

                    Collections.sort(img);
                    Collections.sort(img, Collections.reverseOrder());
                }
            }

            adapter = new Will_Soft_LazyAdapter_mycreation(this, img);
            grid.setAdapter(adapter);

        }
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(Will_Soft_Save_Mycreation_Activity.this, Will_Soft_Save_Preview_Activity.class);
                // The preview receives the full path list and the index of the tapped cell, and
                // this screen then finishes so it is not left beneath the preview.
                i.putExtra("filepath", img);
                i.putExtra("position", position);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Acts only when the clicked view's id is back, and then performs the same navigation as
     * onBackPressed.
     */
    public void onClick(View v)
    {
        if(v.getId()==R.id.back)
        {
            Intent i = new Intent(getApplicationContext(), Will_Soft_MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }
    @Override
    public void onBackPressed() {

        // FLAG_ACTIVITY_CLEAR_TOP brings an existing Will_Soft_MainActivity forward and closes the
        // activities above it, or starts a new one if none exists; finish then removes this
        // screen.
        Intent i = new Intent(getApplicationContext(),Will_Soft_MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

}
