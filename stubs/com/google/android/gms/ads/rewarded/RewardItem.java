// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds): the reward of a
// rewarded ad (none is shown here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
