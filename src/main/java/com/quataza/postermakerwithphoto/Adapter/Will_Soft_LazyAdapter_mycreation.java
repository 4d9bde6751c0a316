package com.quataza.postermakerwithphoto.Adapter;

import android.app.Activity;

import java.util.ArrayList;

/** Grid adapter over the absolute paths of saved posters, shown as square thumbnails. */
public class Will_Soft_LazyAdapter_mycreation extends Will_Soft_LazyAdapter_Select_pip_pic {

    public Will_Soft_LazyAdapter_mycreation(Activity activity, ArrayList<String> list) {
        super(activity, list);
    }

    @Override
    protected String uri(int position) {
        return "file://" + super.uri(position);
    }
}
