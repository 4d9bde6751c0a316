/*
 * Builds, in code, an 8-column GridView of solid colour squares from a fixed 24-entry palette.
 * Each cell is a plain View whose background is the palette entry at its position. getItem returns
 * that entry boxed as an Integer, so a click handler on the grid can read the colour. No click
 * handling is attached here; the caller adds it.
 */
package com.quataza.postermakerwithphoto.java;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Builds a grid of colour cells. Each item of its adapter is the cell's colour as an Integer.
 */
public class Will_Soft_ColorPicker {

    /**
     * Every entry has alpha 0xFF, so the cells are opaque, and the array order is the grid order.
     */
    private static final int[] COLORS = {
            0xFF000000, 0xFFFFFFFF, 0xFF808080, 0xFFC0C0C0, 0xFFFF0000, 0xFF800000, 0xFFFF8000,
            0xFFFFFF00, 0xFF808000, 0xFF00FF00, 0xFF008000, 0xFF00FFFF, 0xFF008080, 0xFF0000FF,
            0xFF000080, 0xFF8000FF, 0xFFFF00FF, 0xFF800080, 0xFFFF69B4, 0xFF804000, 0xFFFFD700,
            0xFF40E0D0, 0xFFFFA07A, 0xFF4B0082};

    /** Returns a new grid each call, since a view can be in only one parent. */
    public static GridView getColorPicker(final Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Cell height 40dp and gap 2dp: at density 2.0 these are 80 px and 4 px.
        final int cell = Math.round(40 * density);
        int gap = Math.round(2 * density);
        GridView grid = new GridView(activity);
        grid.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With 8 columns the 24 colours fill exactly 3 rows.
        grid.setNumColumns(8);
        grid.setHorizontalSpacing(gap);
        grid.setVerticalSpacing(gap);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return COLORS.length;
            }

            @Override
            public Object getItem(int position) {
                // The int is autoboxed to Integer, which a caller unboxes to get the ARGB value.
                return COLORS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Reused cells keep their layout params. MATCH_PARENT width fills the column, and
                // only the height is fixed at the cell size.
                if (view == null) {
                    view = new View(activity);
                    // GridView children need AbsListView.LayoutParams.
                    view.setLayoutParams(new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT, cell));
                }
                // Set on every bind, because a recycled cell still shows the colour of its
                // previous position.
                view.setBackgroundColor(COLORS[position]);
                return view;
            }
        });
        return grid;
    }
}
