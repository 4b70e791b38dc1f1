// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads; play-services-ads is served only as 25.5.0,
// whose classes are in play-services-ads-api, which is not served). No ad is served here: told of a paid event.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
