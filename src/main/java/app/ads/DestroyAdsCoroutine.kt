/*
 * Destroys and removes the entries nativeAds and pendingRequests hold under the purpose-and-unit
 * key, then drops the separate cacheKey from requestTimestamps; absent entries are simply skipped.
 */
package app.ads

internal fun destroyAdsCoroutine(
    adManager: AdManager,
    adTypeResId: Int,
    adPurposeKey: String,
    cacheKey: String
) {
    val adUnitId = adManager.activity.getString(adTypeResId)
    val nativeAdKey = "$adPurposeKey|$adUnitId"
    adManager.nativeAds[nativeAdKey]?.let { adView ->
        adView.destroy()
        adManager.nativeAds.remove(nativeAdKey)
    }
    adManager.pendingRequests[nativeAdKey]?.let { nativeAd ->
        nativeAd.destroy()
        adManager.pendingRequests.remove(nativeAdKey)
    }
    adManager.requestTimestamps.remove(cacheKey)
}
