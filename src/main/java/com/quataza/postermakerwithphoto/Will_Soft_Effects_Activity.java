/*
 * Shows a photo taken from Will_Soft_Utils.bit_effect with a horizontal strip of 15 filtered
 * previews, and applies the one picked. onCreate renders every preview from the same source
 * bitmap: fourteen use GPUImage filters and one uses the random snow pass in applySnowEffect. It
 * then hands the array to the strip's adapter. filter_image_fill(pos) renders the filter at that
 * preview index again from the source, shows it in the large view, and writes it to effectBitmap
 * and to Will_Soft_Utils.bit_effect, where it stays when the screen closes.
 */
package com.quataza.postermakerwithphoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.quataza.postermakerwithphoto.Adapter.Will_Soft_HLVAdapter_filter;
import com.quataza.postermakerwithphoto.java.Will_Soft_Utils;

import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

public class Will_Soft_Effects_Activity extends Activity {

	RecyclerView filter_recycler;
	Will_Soft_HLVAdapter_filter filter_adapter;

	/**
	 * Holds the latest result. It is written by applySnowEffect and by each filter branch, and
	 * read back at the end of filter_image_fill. Being static, it is shared by every instance and
	 * survives between openings of the screen.
	 */
	static Bitmap effectBitmap;
	ImageView back, done_effect_iv, iv_effect;
	/**
	 * The source captured once in onCreate. Every filter starts from it, so a new pick replaces
	 * the previous effect instead of stacking on it.
	 */
	Bitmap bit;
	Activity act;
	/**
	 * Public and static, and reallocated on each onCreate. Each slot index equals the pos value
	 * that filter_image_fill handles for the same filter; the slots stay null when there is no
	 * source.
	 */
	public static Bitmap[] thumb_bmp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.will_soft_activity_effects);

		back = (ImageView) findViewById(R.id.back);
		done_effect_iv = (ImageView) findViewById(R.id.save_effect);
		iv_effect = (ImageView) findViewById(R.id.imageView_effect);

		filter_recycler = (RecyclerView) findViewById(R.id.filter_recycler);

		act = this;

		// The size 15 must match both the number of previews filled below and the number of
		// branches in filter_image_fill.
		thumb_bmp = new Bitmap[15];

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		done_effect_iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Only closes the screen: filter_image_fill has already written the chosen result
				// to Will_Soft_Utils.bit_effect at the moment of the pick.
				finish();
			}
		});

		iv_effect.setImageBitmap(Will_Soft_Utils.bit_effect);
		bit = Will_Soft_Utils.bit_effect;

		// With no source bitmap no previews are rendered and the recycler gets no adapter or
		// layout manager, so the strip stays empty.
		if (bit != null) {

			// A fresh GPUImage is made for each filter, and each one renders from the unchanged
			// bit.
			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageGrayscaleFilter());

			thumb_bmp[0] = gpuImage.getBitmapWithFilterApplied(bit);

			gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageDilationFilter());

			thumb_bmp[1] = gpuImage.getBitmapWithFilterApplied(bit);

			// Besides filling effectBitmap, this writes Will_Soft_Utils.bit_effect, which is set
			// back to the source so that opening the screen changes no photo.
			applySnowEffect(bit);

			// applySnowEffect has just stored its output in effectBitmap, so slot 2 takes that
			// same bitmap.
			thumb_bmp[2] = effectBitmap;
			Will_Soft_Utils.bit_effect = bit;

			gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageEmbossFilter());

			thumb_bmp[3] = gpuImage.getBitmapWithFilterApplied(bit);

			gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageMonochromeFilter());

			thumb_bmp[4] = gpuImage.getBitmapWithFilterApplied(bit);

			gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageDissolveBlendFilter());

			thumb_bmp[5] = gpuImage.getBitmapWithFilterApplied(bit);

			gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageBoxBlurFilter());

			thumb_bmp[6] = gpuImage.getBitmapWithFilterApplied(bit);

			gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageKuwaharaFilter());

			thumb_bmp[7] = gpuImage.getBitmapWithFilterApplied(bit);

			gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageHueFilter());

			thumb_bmp[8] = gpuImage.getBitmapWithFilterApplied(bit);

			gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImagePosterizeFilter());

			thumb_bmp[9] = gpuImage.getBitmapWithFilterApplied(bit);

			gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageEmbossFilter());

			thumb_bmp[10] = gpuImage.getBitmapWithFilterApplied(bit);

			gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageWhiteBalanceFilter());

			thumb_bmp[11] = gpuImage.getBitmapWithFilterApplied(bit);

			gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageRGBFilter());

			thumb_bmp[12] = gpuImage.getBitmapWithFilterApplied(bit);

			gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageGammaFilter());

			thumb_bmp[13] = gpuImage.getBitmapWithFilterApplied(bit);

			gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageSepiaFilter());

			thumb_bmp[14] = gpuImage.getBitmapWithFilterApplied(bit);

			filter_adapter = new Will_Soft_HLVAdapter_filter(act, thumb_bmp);
			filter_recycler.setAdapter(filter_adapter);
			// Lays the previews out in one horizontal, non-reversed row.
			LinearLayoutManager layoutmanager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
			filter_recycler.setLayoutManager(layoutmanager);

		}

	}

	/**
	 * Serves two roles: the exclusive bound for random thresholds (0 to 254) and the channel value
	 * used for white.
	 */
	private static int COLOR_MAX = 255;

	/**
	 * Walks every pixel row by row and draws a new threshold from 0 to 254 for each one; a pixel
	 * whose red, green and blue all exceed it turns opaque white, and the rest keep their colour.
	 * A pixel whose smallest channel is m therefore turns white with chance m/255, so bright areas
	 * get more flakes and a pixel with any zero channel never changes. The result is a new bitmap,
	 * and each call gives a different pattern.
	 */
	public static Bitmap applySnowEffect(Bitmap source) {
		// get image size
		int width = source.getWidth();
		int height = source.getHeight();
		// Holds one int per pixel in row-major order, so the pixel at (x, y) sits at y * width +
		// x.
		int[] pixels = new int[width * height];
		// get pixel array from source
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		// a random object
		Random random = new Random();
		int R, G, B, index = 0, thresHold = 0;

		// iteration through pixels
		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				// get current index in 2D-matrix
				index = y * width + x;
				// get color
				R = Color.red(pixels[index]);
				G = Color.green(pixels[index]);
				B = Color.blue(pixels[index]);
				// generate threshold
				thresHold = random.nextInt(COLOR_MAX);
				// Example: pixel (200, 180, 220) with threshold 150 passes all three tests and
				// becomes white; with threshold 190 the green value 180 fails, so the pixel is
				// left as is.
				if (R > thresHold && G > thresHold && B > thresHold) {
					pixels[index] = Color.rgb(COLOR_MAX, COLOR_MAX, COLOR_MAX);
				}
			}
		}
		// output bitmap
		effectBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		// RGB_565 has no alpha channel, so any transparency in the source is lost and each channel
		// keeps fewer bits.
		effectBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		// Also overwrites the shared Will_Soft_Utils.bit_effect. onCreate restores it after
		// building the preview, while the pos 2 branch keeps the new value.
		Will_Soft_Utils.bit_effect = effectBitmap;
		return effectBitmap;
	}

	@Override
	public void onBackPressed() {

		// Only finishes, so whatever filter_image_fill last stored in Will_Soft_Utils.bit_effect
		// remains there.
		finish();
	}

	/**
	 * Renders the filter whose preview sits at index pos of thumb_bmp, always from bit. Each
	 * branch shows the result in the large view and stores it in effectBitmap. The branches are
	 * separate ifs, but at most one of them matches a given pos.
	 */
	public void filter_image_fill(int pos) {

		Bitmap Final_color_bitmap;

		if (pos == 0) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageGrayscaleFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		if (pos == 1) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageDilationFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		// applySnowEffect sets effectBitmap itself. Because it is random, the large image differs
		// from the slot 2 preview.
		if (pos == 2) {

			applySnowEffect(bit);

			Final_color_bitmap = effectBitmap;

			iv_effect.setImageBitmap(Final_color_bitmap);

		}

		if (pos == 3) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageEmbossFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		if (pos == 4) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageMonochromeFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		if (pos == 5) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageDissolveBlendFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		if (pos == 6) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageBoxBlurFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		if (pos == 7) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageKuwaharaFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		if (pos == 8) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageHueFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		if (pos == 9) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImagePosterizeFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		if (pos == 10) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageEmbossFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		if (pos == 11) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageWhiteBalanceFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		if (pos == 12) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageRGBFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		if (pos == 13) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageGammaFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		if (pos == 14) {

			GPUImage gpuImage = new GPUImage(act);
			gpuImage.setFilter(new GPUImageSepiaFilter());

			Final_color_bitmap = gpuImage.getBitmapWithFilterApplied(bit);

			iv_effect.setImageBitmap(Final_color_bitmap);

			effectBitmap = Final_color_bitmap;
		}

		// Publishes the result for other screens. For a pos outside 0 to 14 no branch runs, so the
		// previously stored effectBitmap is written again and the view stays unchanged.
		Will_Soft_Utils.bit_effect = effectBitmap;
	}

}
