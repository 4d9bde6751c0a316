/*
 * Supplies font samples to an AdapterView. Cell i is a centred TextView showing list entry i, in
 * the typeface loaded from the asset path at index i of Will_Soft_AddText_Activity.fontFromAsset.
 * Cells are built in code and reused through the convertView argument, so only the text and
 * typeface are reset on each bind.
 */
package com.quataza.postermakerwithphoto.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quataza.postermakerwithphoto.Will_Soft_AddText_Activity;

import java.util.ArrayList;

/**
 * Font grid adapter. Cell i shows text i of the list in the font
 * Will_Soft_AddText_Activity.fontFromAsset[i].
 */
public class Will_Soft_LazyAdapter_Text_Adapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<String> list;

    public Will_Soft_LazyAdapter_Text_Adapter(Activity activity, ArrayList<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count comes from the list alone, so fontFromAsset needs at least as many entries, in
        // the same order.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView text = (TextView) view;
        // A new TextView is made only when no recycled one is passed in, so size, gravity and
        // padding are set once per view.
        if (text == null) {
            text = new TextView(activity);
            // The value is in sp, so it follows the user's font scale.
            text.setTextSize(20);
            text.setGravity(Gravity.CENTER);
            // 8dp padding in pixels: at density 3.0 this is 24 px on each side.
            int pad = Math.round(8 * activity.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
        }
        text.setText(list.get(position));
        // The typeface is reloaded from assets on every bind, because a recycled cell may still
        // hold another position's font.
        text.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                Will_Soft_AddText_Activity.fontFromAsset[position]));
        return text;
    }
}
