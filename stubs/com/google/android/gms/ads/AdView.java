/*
 * Stand-in for the Google Mobile Ads SDK's banner view, which no package registry serves: an ad
 * service is not rebuilt here. It is an empty view declared in the layouts; no banner loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad service is reached, so nothing loads. */
    public void loadAd(AdRequest request) {
    }
}
