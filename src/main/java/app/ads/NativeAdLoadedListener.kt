/*
 * Receives native ads from the Google Mobile Ads loader and stores each one in the ad manager's
 * pendingRequests map under the placement's cache key.
 */
package app.ads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Keeps a loaded native ad for its screen under "purpose|adUnitId"; one it replaces is destroyed.
 */
internal class NativeAdLoadedListener(
    private val adManager: AdManager,
    private val cacheKey: String,
    private val adPurpose: AdPurpose,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // put returns the ad previously stored under the same key, if any. Destroying that ad
        // releases it, so each key holds at most one live ad.
        adManager.pendingRequests.put(cacheKey, nativeAd)?.destroy()
    }
}
