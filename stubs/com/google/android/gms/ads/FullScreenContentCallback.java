// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads; play-services-ads is served only as 25.5.0,
// whose classes are in play-services-ads-api, which is not served). No ad is served here: the events of a shown
// interstitial, rewarded or app-open ad (none is ever loaded, so none is shown).
package com.google.android.gms.ads;

/**
 * The SDK's callback also has onAdClicked and onAdImpression, which this stub lacks.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
