// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds): told when
// MobileAds.initialize completes.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
