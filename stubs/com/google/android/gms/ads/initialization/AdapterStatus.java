// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds): the state of one
// mediation adapter.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
