// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads; play-services-ads is served only as 25.5.0,
// whose classes are in play-services-ads-api, which is not served). No ad is served here: the end of a full-screen ad
// load; every load ends in onAdFailedToLoad with LoadAdError NO_FILL, on the main thread.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Tells the callback, on the main thread, that no ad was filled. */
    public static void noFill(AdLoadCallback<?> callback) {
        MobileAds.post(() -> callback.onAdFailedToLoad(LoadAdError.NO_FILL));
    }
}
