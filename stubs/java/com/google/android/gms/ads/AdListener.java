// Stand-in for Google Mobile Ads' AdListener: an ad service, not rebuilt. The callbacks do nothing.
package com.google.android.gms.ads;

/**
 * Callbacks of an ad; subclasses override those they need.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
