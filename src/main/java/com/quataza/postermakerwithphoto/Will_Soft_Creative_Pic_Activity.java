/*
 * Shows a grid of thumbnails listed from the creative_thumb asset folder. Tapping a cell records
 * its position in Will_Soft_Utils.pos_frame and opens a dialog offering the gallery (request 1) or
 * the camera (request 2). When a picture comes back, it is stored in currentImage and in
 * Will_Soft_Utils.bit_utils and bit_effect, and Will_Soft_Creative_Pic_item_Activity is started.
 * The static img list and currentImage are reset on each creation, so a new visit starts empty.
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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

public class Will_Soft_Creative_Pic_Activity extends Activity {

	GridView gv;
	ImageView back;
	String[] images0;
	/**
	 * Static, so it is cleared in onCreate before getImage fills it; otherwise thumbnails would
	 * repeat on each visit.
	 */
	public static ArrayList<String> img = new ArrayList<String>();
	public static Will_Soft_LazyAdapter_Select_pip_pic adapter;
	AssetManager assetManager;
	public static Bitmap currentImage = null;
	String[] images;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		assetManager = this.getAssets();
		setContentView(R.layout.will_soft_activity_creative__pic);

		AdView banAdView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest);
		
		// Cleared so a bitmap from an earlier visit is not carried over.
		currentImage = null;

		img.clear();

		gv = (GridView) findViewById(R.id.PipGrid);
		back = (ImageView) findViewById(R.id.back);

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Will_Soft_Creative_Pic_Activity.this.onBackPressed();

			}
		});

		try {
			images0 = assetManager.list("creative_thumb");

		} catch (IOException e) {
			e.printStackTrace();
		}



		try {
			// Must run before the adapter is built, because it fills img, the list the adapter
			// shows.
			images = getImage();
		} catch (IOException e) {
			e.printStackTrace();
		}
		adapter = new Will_Soft_LazyAdapter_Select_pip_pic(this, img);
		gv.setAdapter(adapter);

		gv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Both calls run inside the same click, so pos_frame is already set before any
				// picker result returns.
				dialogBox();
				Will_Soft_Utils.pos_frame = position;
			}

		});

	}

	public void dialogBox() {

		LayoutInflater inflater = getLayoutInflater();
		View dialoglayout = inflater.inflate(
				R.layout.will_soft_dialog_popup_image, null);
		ImageView gallery = (ImageView) dialoglayout.findViewById(R.id.galleryid);
		ImageView camera = (ImageView) dialoglayout.findViewById(R.id.cameraid);
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setView(dialoglayout);
		gallery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Request code 1 selects the gallery branch in onActivityResult.
				Intent galleryIntent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// Start the Intent
				startActivityForResult(galleryIntent, 1);
				alertDialog.dismiss();
			}
		});

		camera.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no output URI, the camera returns only a small thumbnail bitmap in the
				// "data" extra, which request-code branch 2 reads.
				Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(takePicture, 2);
				alertDialog.dismiss();

			}
		});

		alertDialog.show();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Backing out of the picker does nothing.
		if (resultCode == RESULT_CANCELED) {

		} else {
			if (requestCode == 1) {
				if (data != null) {
					Uri contentURI = data.getData();
					try {
						// Decodes the chosen image through the content resolver; a read failure
						// ends in the IOException toast.
						currentImage = MediaStore.Images.Media.getBitmap(
								getContentResolver(), contentURI);
						if (currentImage != null) {
							ByteArrayOutputStream bytes = new ByteArrayOutputStream();
							currentImage.compress(Bitmap.CompressFormat.JPEG, 80,
									bytes);
							// Both shared fields refer to the same bitmap object.
							Will_Soft_Utils.bit_utils = currentImage;
							Will_Soft_Utils.bit_effect = currentImage;
							Intent i = new Intent(this,
									Will_Soft_Creative_Pic_item_Activity.class);
							startActivity(i);
						} else {
							Toast.makeText(getApplicationContext(),
									"Please select the another Image!!",
									Toast.LENGTH_SHORT).show();
						}
					} catch (IOException e) {
						e.printStackTrace();
						Toast.makeText(getApplicationContext(),
								"Please select the another Image!!",
								Toast.LENGTH_SHORT).show();
					}
				}
			} else if (requestCode == 2) {
				if (data != null) {
					currentImage = (Bitmap) data.getExtras().get("data");

					if (currentImage != null) {
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						currentImage.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
						Will_Soft_Utils.bit_utils = currentImage;
						Will_Soft_Utils.bit_effect = currentImage;
						Intent i = new Intent(this,
								Will_Soft_Creative_Pic_item_Activity.class);
						startActivity(i);
					} else {
						Toast.makeText(getApplicationContext(),
								"Please select the another Image!!",
								Toast.LENGTH_SHORT).show();
					}

				}
			}
		}
	}

	private String[] getImage() throws IOException {
		String[] files = getAssets().list("creative_thumb");

		for (int i = 0; i < files.length; i++) {
			files[i] = "assets://creative_thumb/" + files[i];

			img.add(files[i]);
		}
		return files;
	}

	/**
	 * Finishes this screen directly; the back icon also comes through here.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

}
