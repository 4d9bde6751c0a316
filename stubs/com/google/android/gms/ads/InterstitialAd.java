/*
 * Stand-in for the Google Mobile Ads SDK's interstitial, which no package registry serves: an ad
 * service is not rebuilt here. No ad ever loads, so isLoaded() answers false and show() is never
 * reached by the app.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
