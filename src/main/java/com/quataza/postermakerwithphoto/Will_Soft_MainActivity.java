/*
 * Acts as the home screen: six image buttons each start one feature screen, and two of those paths
 * also show an interstitial ad. The ad is requested once in onCreate. The clicks that open
 * Will_Soft_Pip_pic_Activity and Will_Soft_Magazine_Activity start that screen first, then show
 * the ad only if it has finished loading, so an early tap skips it.
 */
package com.quataza.postermakerwithphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Will_Soft_MainActivity extends Activity {

	ImageView myposter, poster_photo, poster_mobile, poster_pip, poster_magazine, poster_creative;

	/**
	 * Loaded only once, in onCreate; neither click handler requests a new ad.
	 */
	InterstitialAd entryInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.will_soft_activity_main);

		entryInterstitialAd = new InterstitialAd(Will_Soft_MainActivity.this);
		// Ad unit id comes from the string resources
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));

		AdRequest adRequest = new AdRequest.Builder().build();
		// Loading runs in the background, so isLoaded stays false until it completes.
		entryInterstitialAd.loadAd(adRequest);

		myposter = (ImageView) findViewById(R.id.mycreationpic);
		poster_photo = (ImageView) findViewById(R.id.pippic);
		poster_mobile = (ImageView) findViewById(R.id.mobilepic);
		poster_pip = (ImageView) findViewById(R.id.posterpic);
		poster_magazine = (ImageView) findViewById(R.id.magazinepic);

		poster_creative = (ImageView) findViewById(R.id.creativepic);

		myposter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Will_Soft_MainActivity.this, Will_Soft_Save_Mycreation_Activity.class);
				startActivity(i);
			}
		});

		poster_photo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
								// The next screen is started before the ad check, so navigation
								// never waits on the ad.
								Intent i = new Intent(Will_Soft_MainActivity.this, Will_Soft_Pip_pic_Activity.class);
								startActivity(i);
								// check if ad loaded
								if (entryInterstitialAd.isLoaded()) {
									entryInterstitialAd.show();
								}
			}
		});

		poster_mobile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Will_Soft_MainActivity.this, Will_Soft_Mobile_pic_Activity.class);
				startActivity(i);
			}
		});

		poster_magazine.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
								Intent i = new Intent(Will_Soft_MainActivity.this, Will_Soft_Magazine_Activity.class);
								startActivity(i);
								// check if ad loaded
								if (entryInterstitialAd.isLoaded()) {
									entryInterstitialAd.show();
								}
			}
		});
		
		poster_pip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// This path and the other three plain buttons only start their screen, with no ad.
				Intent i = new Intent(Will_Soft_MainActivity.this, Will_Soft_Poster_Pip_Activity.class);
				startActivity(i);
								
			}
		});
	
		poster_creative.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Will_Soft_MainActivity.this, Will_Soft_Creative_Pic_Activity.class);
				startActivity(i);
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed here with no action; any other item is passed to the
			// default handling.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
