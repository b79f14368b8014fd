// Stand-in for Google Mobile Ads' AdRequest: an ad service, not rebuilt. It carries nothing.
package com.google.android.gms.ads;

/**
 * A request for an ad, made with its Builder.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * The test device is kept by nobody, since no ad is ever fetched.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
