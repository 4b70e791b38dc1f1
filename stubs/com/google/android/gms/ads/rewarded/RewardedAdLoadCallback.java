// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds): the end of a
// rewarded ad load.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
