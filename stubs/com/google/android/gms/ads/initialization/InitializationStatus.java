// Stand-in for the Google Mobile Ads API (com.google.android.gms.ads, not served; see MobileAds): what
// MobileAds.initialize hands its listener (there are no mediation adapters here).
package com.google.android.gms.ads.initialization;

/**
 * This stub has no getAdapterStatusMap, unlike the SDK's InitializationStatus.
 */
public interface InitializationStatus {
}
