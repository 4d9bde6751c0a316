/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry serves: an ad service is not
 * rebuilt here. It holds only the members the app calls; no ad is ever requested or shown.
 */
package com.google.android.gms.ads;

/** An ad request; it carries nothing. */
public class AdRequest {

    /** Builds an empty request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
