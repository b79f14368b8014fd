// Stand-in for Google Mobile Ads' InterstitialAd: an ad service, not rebuilt. It shows no ad: a
// load succeeds at once, and show() closes at once, so the listener's onAdClosed runs and the app
// goes on.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that is loaded as soon as it is requested and closed as soon as it is shown.
 */
public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * A shown ad is used up; the listener hears it close before this returns.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
