// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds): a loaded native ad
// (none is ever loaded here, see AdLoader).
package com.google.android.gms.ads.nativead;

/**
 * This stub has no asset getters such as getHeadline, unlike the SDK's NativeAd.
 */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract void destroy();
}
