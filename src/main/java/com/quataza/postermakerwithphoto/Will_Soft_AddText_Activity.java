/*
 * Lets the user type a string, style it with a font and text and background colors, and hand the
 * string back to the calling screen. Six toolbar icons share one pattern: each tap calls set_btn
 * to reset every icon to its unpressed image, then marks the tapped one as pressed. The font grid
 * and the color area below it take turns being visible. The edit field, the returned text, five
 * flags and the font sample list are public static, so they are shared beyond this screen. Only
 * the text string goes back in the result Intent; typeface and colors stay on mEt.
 */
package com.quataza.postermakerwithphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quataza.postermakerwithphoto.Adapter.Will_Soft_LazyAdapter_Text_Adapter;
import com.quataza.postermakerwithphoto.java.Will_Soft_ColorPicker;
import com.quataza.postermakerwithphoto.java.Will_Soft_ColorPicker_text;
import com.quataza.postermakerwithphoto.java.Will_Soft_Utils;

import java.io.IOException;
import java.util.ArrayList;

public class Will_Soft_AddText_Activity extends Activity {

	LinearLayout lin_edit, grid_linear;
	Typeface tf;
	ImageView keyboard_up_iv, text_style_iv, text_color_iv, text_bg_color_iv,
			text_done_iv, text_close_iv;
	GridView gv_font, gv_bg_color, gv_text_color;
	Will_Soft_LazyAdapter_Text_Adapter ad_font;
	AssetManager assetManager;
	String[] images_font, image_font_ret;
	public static EditText mEt;
	public static String text;
	/**
	 * Keyboard toggle state: 0 means treated as closed, 1 as open. Every other toolbar action
	 * hides the keyboard and puts it back to 0, so the next keyboard tap opens it again.
	 */
	int flag_key = 0;

	public static boolean flag_pic, flag_mobile, flag_poster, flag_mag,
			flag_creative;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.will_soft_activity_add_text);
		assetManager = getAssets();

		keyboard_up_iv = (ImageView) findViewById(R.id.key_u);
		text_style_iv = (ImageView) findViewById(R.id.text_style);
		text_color_iv = (ImageView) findViewById(R.id.text_color);
		text_bg_color_iv = (ImageView) findViewById(R.id.text_bg_color);
		text_done_iv = (ImageView) findViewById(R.id.done);
		text_close_iv = (ImageView) findViewById(R.id.close);
		grid_linear = (LinearLayout) findViewById(R.id.grid_linear);
		lin_edit = (LinearLayout) findViewById(R.id.lin_edit);
		mEt = (EditText) findViewById(R.id.searchText);
		// Both color grids are built in code, not taken from the layout; they only appear once
		// added into grid_linear.
		gv_bg_color = Will_Soft_ColorPicker_text.getColorPicker(this);
		gv_text_color = Will_Soft_ColorPicker.getColorPicker(this);

		gv_font = (GridView) findViewById(R.id.grid_viewfont);
		set_btn();

		try {
			// The number of entries listed here sets how many font cells the grid shows.
			images_font = assetManager.list("fonts");
		} catch (IOException e) {
			e.printStackTrace();
		}

		keyboard_up_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (flag_key == 0) {
					openKeyboard();
					set_btn();
					// Set after set_btn so the pressed image is not overwritten; closing the
					// keyboard leaves every icon unpressed.
					keyboard_up_iv.setImageResource(R.drawable.add_presed);
					flag_key = 1;
				} else if (flag_key == 1) {
					closeKeyboard();
					set_btn();
					flag_key = 0;
				}
			}
		});

		text_style_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				set_btn();
				text_style_iv.setImageResource(R.drawable.font_presed);
				closeKeyboard();
				flag_key = 0;

				// font_samples is static, so it must be cleared before refilling. Otherwise each tap
				// adds more cells, e.g. 50 font files give 100 cells on the second tap.
				font_samples.clear();
				gv_font.setVisibility(View.VISIBLE);
				grid_linear.setVisibility(View.GONE);

				// One placeholder sample per font file; the adapter receives only these strings.
				for (int j = 0; j < images_font.length; j++) {

					font_samples.add("abc");
				}
				// A new adapter is built on every tap, over the same static list.
				ad_font = new Will_Soft_LazyAdapter_Text_Adapter(
						Will_Soft_AddText_Activity.this, font_samples);

				gv_font.setAdapter(ad_font);

				gv_font.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// Any font choice sets all five shared flags to true.
						flag_pic = true;
						flag_mobile = true;
						flag_poster = true;
						flag_mag = true;
						flag_creative = true;

						// Grid position i loads fontFromAsset[i]; for example cell 3 loads
						// fonts/font03.ttf. The index is also kept in the shared Will_Soft_Utils
						// field.
						Will_Soft_Utils.pos_typeface = position;
						tf = Typeface.createFromAsset(
								Will_Soft_AddText_Activity.this.getAssets(),
								fontFromAsset[position]);
						mEt.setTypeface(tf);
					}

				});

			}
		});

		text_color_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				closeKeyboard();
				flag_key = 0;
				set_btn();

				text_color_iv.setImageResource(R.drawable.fontcolor_presed);
				// The color grid is re-added on each tap, and a view that still has a parent
				// cannot be added again. Clearing first avoids that error and also drops the other
				// color grid.
				grid_linear.removeAllViews();
				grid_linear.setVisibility(View.VISIBLE);
				gv_font.setVisibility(View.GONE);

				grid_linear.addView(gv_text_color);

				gv_text_color.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The cast relies on the picker's items being Integer color values.
						int color = (Integer) parent.getItemAtPosition(position);
						mEt.setTextColor(color);
					}
				});

			}
		});

		text_bg_color_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				closeKeyboard();
				flag_key = 0;
				set_btn();

				text_bg_color_iv.setImageResource(R.drawable.forcolor_presed);
				grid_linear.removeAllViews();
				grid_linear.setVisibility(View.VISIBLE);
				gv_font.setVisibility(View.GONE);

				grid_linear.addView(gv_bg_color);

				// The listener is reattached on each tap, replacing the earlier one.
				gv_bg_color.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						int color = (Integer) parent.getItemAtPosition(position);
						mEt.setBackgroundColor(color);
					}
				});
			}
		});

		text_done_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				grid_linear.setVisibility(View.GONE);

				closeKeyboard();
				flag_key = 0;
				set_btn();

				text_done_iv.setImageResource(R.drawable.done_presed);

				text = mEt.getText().toString();

				// A blank field is replaced with "abc", so the result is never empty; for example,
				// submitting nothing returns "abc".
				if (text.equals("")) {

					mEt.setText("abc");
				}

				Intent in1 = new Intent();
				Bundle bun = new Bundle();

				// Read again so the returned value includes the "abc" replacement.
				text = mEt.getText().toString();

				bun.putString("text", text);

				in1.putExtras(bun);
				// The caller reads the string under the key "text". The close button finishes
				// without setting a result, so the caller gets RESULT_CANCELED instead.
				setResult(RESULT_OK, in1);

				finish();
			}
		});

		text_close_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				set_btn();

				text_close_iv.setImageResource(R.drawable.close_presed);
				grid_linear.setVisibility(View.GONE);
				closeKeyboard();
				flag_key = 0;
				finish();

			}
		});
	}

	private void closeKeyboard() {
		// HIDE_NOT_ALWAYS asks the system to hide the keyboard unless it was opened explicitly.
		InputMethodManager inputManager = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(mEt.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	private void openKeyboard() {
		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Shows rather than toggles, so a keyboard that a tap on the text field opened stays open.
			imm.showSoftInput(mEt, InputMethodManager.SHOW_FORCED);
		}
	}

	/**
	 * Resets every toolbar icon; each caller then sets its own pressed image, so this must run
	 * first.
	 */
	public void set_btn() {
		keyboard_up_iv.setImageResource(R.drawable.add_unpresed);
		text_style_iv.setImageResource(R.drawable.font_unpresed);
		text_color_iv.setImageResource(R.drawable.fontcolor_unpresed);
		text_bg_color_iv.setImageResource(R.drawable.forcolor_unpresed);
		text_done_iv.setImageResource(R.drawable.done_unpresed);
		text_close_iv.setImageResource(R.drawable.close_unpresed);

	}

	/**
	 * Shared by all instances of this screen.
	 */
	public static ArrayList<String> font_samples = new ArrayList<String>();
	/**
	 * Fifty asset paths, font00 to font49, indexed by font grid position.
	 */
	public static String[] fontFromAsset = { "fonts/font00.ttf",
			"fonts/font01.ttf", "fonts/font02.ttf", "fonts/font03.ttf",
			"fonts/font04.ttf", "fonts/font05.ttf",
			"fonts/font06.ttf", "fonts/font07.ttf",
			"fonts/font08.ttf", "fonts/font09.ttf",
			"fonts/font10.ttf", "fonts/font11.ttf",
			"fonts/font12.ttf", "fonts/font13.ttf",
			"fonts/font14.ttf", "fonts/font15.ttf",
			"fonts/font16.ttf", "fonts/font17.ttf",
			"fonts/font18.ttf", "fonts/font19.ttf",
			"fonts/font20.ttf", "fonts/font21.ttf",
			"fonts/font22.ttf", "fonts/font23.ttf",
			"fonts/font24.ttf", "fonts/font25.ttf",
			"fonts/font26.ttf", "fonts/font27.ttf",
			"fonts/font28.ttf", "fonts/font29.ttf",
			"fonts/font30.ttf", "fonts/font31.ttf",
			"fonts/font32.ttf", "fonts/font33.ttf",
			"fonts/font34.ttf", "fonts/font35.ttf",
			"fonts/font36.ttf", "fonts/font37.ttf",
			"fonts/font38.ttf", "fonts/font39.ttf",
			"fonts/font40.ttf", "fonts/font41.ttf",
			"fonts/font42.ttf", "fonts/font43.ttf",
			"fonts/font44.ttf", "fonts/font45.ttf",
			"fonts/font46.ttf", "fonts/font47.ttf",
			"fonts/font48.ttf", "fonts/font49.ttf", };
}
