/*
 * Backs a horizontal RecyclerView of effect thumbnails, one cell per entry of thumbs. Each cell
 * uses the square Holder from the frame-strip adapter. A tap passes the cell's current position to
 * the hosting effects activity's filter_image_fill. The item count is the array length, which
 * cannot change after construction.
 */
package com.quataza.postermakerwithphoto.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quataza.postermakerwithphoto.Adapter.Will_Soft_LazyAdapter_Recycler_creatice_pic.Holder;
import com.quataza.postermakerwithphoto.Will_Soft_Effects_Activity;

/**
 * Strip of effect thumbnails. A tap on item i calls filter_image_fill(i) on the effects screen.
 */
public class Will_Soft_HLVAdapter_filter extends RecyclerView.Adapter<Holder> {

    private final Activity activity;
    /**
     * Position i in the strip is index i here, and it is the value handed to filter_image_fill on
     * a tap.
     */
    private final Bitmap[] thumbs;

    /**
     * The activity must be a Will_Soft_Effects_Activity, because the click listener casts it; any
     * other activity makes a tap throw ClassCastException.
     */
    public Will_Soft_HLVAdapter_filter(Activity activity, Bitmap[] thumbs) {
        this.activity = activity;
        this.thumbs = thumbs;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is attached once per holder rather than on every bind, so it reads the
        // position when the tap happens instead of keeping a stale one.
        final Holder holder = new Holder(activity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the holder is being removed or
                // before the next layout pass, and such taps are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    ((Will_Soft_Effects_Activity) activity).filter_image_fill(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.image.setImageBitmap(thumbs[position]);
    }

    @Override
    public int getItemCount() {
        return thumbs.length;
    }
}
