// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds): the options of a
// native ad load.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        /**
         * This builder has no setters, unlike the SDK's.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
