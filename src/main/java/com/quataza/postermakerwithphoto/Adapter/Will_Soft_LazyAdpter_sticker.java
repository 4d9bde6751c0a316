package com.quataza.postermakerwithphoto.Adapter;

import android.app.Activity;

import java.util.ArrayList;

/** Sticker grid adapter over assets:// URIs; works like Will_Soft_LazyAdapter_Select_pip_pic. */
public class Will_Soft_LazyAdpter_sticker extends Will_Soft_LazyAdapter_Select_pip_pic {

    public Will_Soft_LazyAdpter_sticker(Activity activity, ArrayList<String> list) {
        super(activity, list);
    }
}
