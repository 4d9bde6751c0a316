package com.quataza.postermakerwithphoto.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * Grid adapter with one square image cell per item. The items are assets:// URIs, which Universal
 * Image Loader loads.
 */
public class Will_Soft_LazyAdapter_Select_pip_pic extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<String> list;

    public Will_Soft_LazyAdapter_Select_pip_pic(Activity activity, ArrayList<String> list) {
        this.activity = activity;
        this.list = list;
        // The grid screens open before the editor, which is where the loader is otherwise set up.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(
                    ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
        }
    }

    /** The URI the image of the item at position is loaded from. */
    protected String uri(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        ImageView image = (ImageView) view;
        if (image == null) {
            image = new ImageView(activity) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    // Height follows the column width, so the cell is square.
                    super.onMeasure(widthSpec, widthSpec);
                }
            };
        }
        ImageLoader.getInstance().displayImage(uri(position), image);
        return image;
    }
}
