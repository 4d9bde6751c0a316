/*
 * Shows a grid of magazine thumbnails listed from the app's assets, then collects a photo for the
 * item the user taps. A tap stores the item's position in Will_Soft_Utils.pos_frame and opens a
 * dialog offering the gallery (request 1) or the camera (request 2). onActivityResult loads the
 * returned bitmap, places it in both Will_Soft_Utils.bit_utils and bit_effect, and starts
 * Will_Soft_Magazine_item_Acitivtity.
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

public class Will_Soft_Magazine_Activity extends Activity {

	public static Bitmap currentImage;
	/**
	 * Static, so it outlives the activity. getImage appends to it and the grid adapter is built
	 * over it.
	 */
	public static ArrayList<String> img = new ArrayList<String>();
	GridView gv;
	ImageView back;
	String[] images, images0 = null;
	AssetManager assetManager;
	public static Will_Soft_LazyAdapter_Select_pip_pic adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		assetManager = getAssets();

		setContentView(R.layout.will_soft_activity_magazine);

		// Look up the AdView as a resource and load a request.
		AdView banAdView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest);

		// Both static fields are reset on every opening; without the clear, each visit would
		// append the asset paths again and the grid would repeat them.
		currentImage = null;
		img.clear();
		gv = (GridView) findViewById(R.id.PipGrid);

		back = (ImageView) findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		try {
			images0 = assetManager.list("magazine_pic_thumb");
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			// If listing the asset folder fails, the exception is only logged and img stays empty,
			// so the grid shows nothing.
			images = getImage();
		} catch (IOException e) {
			e.printStackTrace();
		}

		adapter = new Will_Soft_LazyAdapter_Select_pip_pic(Will_Soft_Magazine_Activity.this, img);
		gv.setAdapter(adapter);

		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				dialogBox();
				// The position is stored before any photo arrives, because the dialog only
				// launches a picker and the result comes back later in onActivityResult.
				Will_Soft_Utils.pos_frame = position;

			}
		});

	}

	public void dialogBox() {
		LayoutInflater li = getLayoutInflater();
		View dialoglayout = li.inflate(R.layout.will_soft_dialog_popup_image, null);
		ImageView gallery = (ImageView) dialoglayout.findViewById(R.id.galleryid);
		ImageView camera = (ImageView) dialoglayout.findViewById(R.id.cameraid);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Will_Soft_Magazine_Activity.this);
		final AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.setView(dialoglayout);

		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// The request codes 1 and 2 are what onActivityResult branches on.
				startActivityForResult(galleryIntent, 1);
				alertDialog.dismiss();

			}
		});
		camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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

		// A cancelled pick or capture does nothing.
		if (resultCode == RESULT_CANCELED) {

		} else if (requestCode == 1) {
			// A result that carries no Intent is dropped without any message.
			if (data != null) {
				Uri contentURI = data.getData();
				try {
					// Loads the full picked image through the content resolver; an unreadable URI
					// throws IOException, which is handled below.
					currentImage = MediaStore.Images.Media.getBitmap(getContentResolver(), contentURI);

					if (currentImage != null) {
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						currentImage.compress(Bitmap.CompressFormat.JPEG, 80, bytes);

						// Both shared fields are set to the same bitmap object before the next
						// screen starts.
						Will_Soft_Utils.bit_utils = currentImage;
						Will_Soft_Utils.bit_effect = currentImage;

						Intent i = new Intent(Will_Soft_Magazine_Activity.this, Will_Soft_Magazine_item_Acitivtity.class);
						startActivity(i);
					} else {
						Toast.makeText(getApplicationContext(), "Please select the another Image!!", Toast.LENGTH_SHORT).show();
					}
				} catch (IOException e) {
					// A failed load asks for another image. The user stays on this screen.
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Please select the another Image!!", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (requestCode == 2) {
			if (data != null) {
				Bundle extras = data.getExtras();
				// Reads the small preview bitmap that the camera returns in the "data" extra;
				// missing extras give null and lead to the toast.
				currentImage = extras != null ? (Bitmap) extras.get("data") : null;

				if (currentImage != null) {
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					currentImage.compress(Bitmap.CompressFormat.JPEG, 80, bytes);

					Will_Soft_Utils.bit_utils = currentImage;
					Will_Soft_Utils.bit_effect = currentImage;

					Intent i = new Intent(Will_Soft_Magazine_Activity.this, Will_Soft_Magazine_item_Acitivtity.class);
					startActivity(i);
				} else {
					Toast.makeText(getApplicationContext(), "Please select the another Image!!", Toast.LENGTH_SHORT).show();
				}
			}
		}

	}

	private String[] getImage() throws IOException {
		AssetManager assetManager = getAssets();
		String[] files = assetManager.list("magazine_pic_thumb");

		for (int i = 0; i < files.length; i++) {
			files[i] = "assets://magazine_pic_thumb/" + files[i];
			img.add(files[i]);
		}
		return files;

	}

	@Override
	public void onBackPressed() {

		finish();
	}

}
