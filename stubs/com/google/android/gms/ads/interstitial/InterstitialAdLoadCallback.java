// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds): the end of an
// interstitial ad load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
