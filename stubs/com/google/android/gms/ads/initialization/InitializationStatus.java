// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds): the state of the
// mediation adapters after MobileAds.initialize (there are none here).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
