/*
 * Presents the thumbnails found in the poster_thumb asset folder as a grid. Choosing one records
 * its index in Will_Soft_Utils.pos_frame and opens a dialog to take a gallery or camera image.
 * onCreate builds the static img list with getImage before attaching the adapter. onActivityResult
 * stores the returned Bitmap in static fields and launches Will_Soft_Poster_Pip_item_Activity.
 */
package com.quataza.postermakerwithphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quataza.postermakerwithphoto.Adapter.Will_Soft_LazyAdapter_Select_pip_pic;
import com.quataza.postermakerwithphoto.java.Will_Soft_Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Will_Soft_Poster_Pip_Activity extends Activity {
    String[] images;
    AssetManager assetManager;
    /**
     * Static slot for the incoming picture. It is nulled when the screen is created and reassigned
     * by each gallery or camera result.
     */
    public static Bitmap currentImage;
    GridView gv;
    String images0[];
    public static Will_Soft_LazyAdapter_Select_pip_pic adapter;
    /**
     * A single static list used by both getImage and the adapter; its contents survive between
     * launches of this screen.
     */
    public static ArrayList<String> img = new ArrayList<String>();
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assetManager = getAssets();
        setContentView(R.layout.will_soft_activity_poster__pip);

        //Banner Ads
        AdView banAdView =(AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        banAdView.loadAd(adRequest);

        currentImage = null;
        // Clearing first keeps the count right, since getImage only appends: a folder of 5
        // thumbnails gives 5 cells on every visit rather than 5 more each time.
        img.clear();
        gv = (GridView) findViewById(R.id.PipGrid);

        back=(ImageView)findViewById(R.id.back);
        // Routes the on-screen back icon to onBackPressed, which ends the activity.
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        try {
            images0 = assetManager.list("poster_thumb");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // On an IOException only the stack trace is printed, and the grid is set up with an empty
        // list.
        try {
            images = getImage();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Built once img is filled, since the adapter is handed that same list.
        adapter = new Will_Soft_LazyAdapter_Select_pip_pic(this, img);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                dialogBox();
                // Stored right after the dialog appears, which is still before either option can
                // be tapped, because showing the dialog returns immediately.
                Will_Soft_Utils.pos_frame = position;
            }
        });

    }
    /**
     * Shows a dialog with a gallery icon and a camera icon. Each icon launches its external intent
     * with a request code of 1 or 2 and then dismisses the dialog; onActivityResult branches on
     * that code.
     */
    public void dialogBox()
    {
        //Instantiating the Layout Inflater Service
        LayoutInflater inflater = getLayoutInflater();
        //Inflating the custom layout that we created with our id's.
        final View dialoglayout = inflater.inflate(R.layout.will_soft_dialog_popup_image, null);

        //Initializing the views in our custom layout
        ImageView gallery =(ImageView) dialoglayout.findViewById(R.id.galleryid);
        ImageView camera =(ImageView) dialoglayout.findViewById(R.id.cameraid);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = builder.create();
        //Assign our custom dialog layout here.
        alertDialog.setView(dialoglayout);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Code 1 is read back in onActivityResult as the gallery case.
                startActivityForResult(galleryIntent, 1);
                alertDialog.dismiss();
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent takePicture = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                // Code 2 is read back as the camera case. Since no output URI is set, the result
                // carries only a reduced bitmap under "data".
                startActivityForResult(takePicture, 2);
                alertDialog.dismiss();
            }
        });

        //Finally show the dialog!
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture is ignored. Any other result code is handled.
        if (resultCode!=RESULT_CANCELED){


            // Gallery: the full-size image is decoded from the returned content URI. A read
            // failure asks for another image and nothing opens.
            if (requestCode == 1) {
                if (data != null) {
                    Uri contentURI = data.getData();

                    try {
                        // Loads the full image behind the chosen URI. If reading fails, the catch
                        // prints the error and asks for another image.
                        currentImage= MediaStore.Images.Media.getBitmap(getContentResolver(),contentURI);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        if (currentImage != null)
                            currentImage.compress(Bitmap.CompressFormat.JPEG, 80, bytes);

                        if (currentImage != null) {
                            // One Bitmap instance goes into both Will_Soft_Utils fields, and both
                            // assignments happen before the next activity starts.
                            Will_Soft_Utils.bit_utils=currentImage;
                            Will_Soft_Utils.bit_effect=currentImage;
                            Intent i=new Intent(this,Will_Soft_Poster_Pip_item_Activity.class);
                            startActivity(i);
                        } else
                            Toast.makeText(getApplicationContext(), "Please select the another Image!!", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Please select the another Image!!", Toast.LENGTH_SHORT).show();
                    }

                }


            } else if (requestCode == 2) {
                if (data != null) {

                    // Reads the captured bitmap from the "data" extra; when it is null, a toast
                    // replaces the screen change.
                    currentImage= (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    if (currentImage != null)
                        currentImage.compress(Bitmap.CompressFormat.JPEG, 80, bytes);

                    if (currentImage != null) {
                        Will_Soft_Utils.bit_utils=currentImage;

                        Will_Soft_Utils.bit_effect=currentImage;
                        Intent i=new Intent(this,Will_Soft_Poster_Pip_item_Activity.class);
                        startActivity(i);
                    } else
                        Toast.makeText(getApplicationContext(), "Please select the another Image!!", Toast.LENGTH_SHORT).show();


                }

            }
        }
    }

    private String[] getImage() throws IOException {
        String images[] = getAssets().list("poster_thumb");

        for (int i = 0; i < images.length; i++) {
            images[i] = "assets://poster_thumb/" + images[i];
            img.add(images[i]);
        }

        return images;
    }

    /**
     * Back ends this screen with finish and does not start another activity.
     */
    public void onBackPressed() {
        finish();
    }
}
