// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads; play-services-ads is served only as 25.5.0,
// whose classes are in play-services-ads-api, which is not served). No ad is served here: the formats of ads.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    APP_OPEN_AD
}
