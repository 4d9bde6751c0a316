package com.quataza.postermakerwithphoto.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quataza.postermakerwithphoto.Will_Soft_Creative_Pic_item_Activity;

/**
 * Frame strip of the editor. Items are bare file names in the editor's frame_folder asset folder,
 * and a tap on one makes the editor show that frame.
 */
public class Will_Soft_LazyAdapter_Recycler_creatice_pic
        extends RecyclerView.Adapter<Will_Soft_LazyAdapter_Recycler_creatice_pic.Holder> {

    private final Activity activity;
    /**
     * The order of the names fixes the positions handed back on a tap.
     */
    private final String[] names;

    public Will_Soft_LazyAdapter_Recycler_creatice_pic(Activity activity, String[] names) {
        this.activity = activity;
        this.names = names;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Holder holder = new Holder(activity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    ((Will_Soft_Creative_Pic_item_Activity) activity).click_recycle_gred(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String folder = ((Will_Soft_Creative_Pic_item_Activity) activity).frame_folder;
        ImageLoader.getInstance().displayImage(
                "assets://" + folder + "/" + names[position], holder.image);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    /** Holds one 80dp square ImageView item; Will_Soft_HLVAdapter_filter uses it too. */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(Activity activity) {
            // The ImageView itself is the item view, so nothing is inflated and the parent
            // argument goes unused.
            super(new ImageView(activity));
            image = (ImageView) itemView;
            // 80dp becomes pixels here. At density 2.0 the cell is 160 px square, with an
            // integer-divided margin of 160/16 = 10 px on each side.
            int size = Math.round(80 * activity.getResources().getDisplayMetrics().density);
            // RecyclerView.LayoutParams is used because these item views are laid out by a
            // RecyclerView.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMargins(size / 16, size / 16, size / 16, size / 16);
            image.setLayoutParams(params);
        }
    }
}
