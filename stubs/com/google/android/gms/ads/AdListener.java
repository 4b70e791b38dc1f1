// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads; play-services-ads is served only as 25.5.0,
// whose classes are in play-services-ads-api, which is not served). No ad is served here: the events of a banner or
// native ad load; a load ends in onAdFailedToLoad with LoadAdError NO_FILL.
package com.google.android.gms.ads;

/**
 * Unlike the library's AdListener, no click, open, close or impression callback exists here.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
