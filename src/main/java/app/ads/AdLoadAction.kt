/*
 * Starts an ad load for one unit and purpose when invoked with the user's subscription info,
 * skipping users with an active "premium" entitlement. It builds a cache key from the purpose key
 * and unit id, cancels any pending job under that key, then chooses a load path from the format's
 * enum position, building banner views and native loaders here or handing off to AdManager's
 * interstitial and rewarded loaders.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.revenuecat.purchases.CustomerInfo

internal class AdLoadAction(
    private val adManager: AdManager,
    private val adTypeResId: Int,
    private val adPurpose: AdPurpose,
    private val adFormat: AdFormat?,
    private val adSize: AdSize?
) : Function1<CustomerInfo, Unit> {

    override fun invoke(customerInfo: CustomerInfo) {
        // A missing entitlement gives null, which compares unequal to true, so users without it
        // count as not premium.
        val isPremium = customerInfo.entitlements.get("premium")?.isActive == true
        if (isPremium) return

        // With no format there is no load path, and this return also comes before any pending job
        // is cancelled.
        val format = adFormat ?: return

        val adUnitId = adManager.activity.getString(adTypeResId)
        // For purpose key "home" and unit id "u1" the key is "home|u1", the same shape
        // destroyAdsCoroutine rebuilds.
        val cacheKey = "${adPurpose.key}|$adUnitId"

        // Cancel any pending job for this cacheKey and ensure it's removed.
        val pendingJobs = adManager.requestTimestamps
        // Runs for every format that gets here, even the two hand-off branches; an ordinal with no
        // branch below then loads nothing.
        pendingJobs.get(cacheKey)?.cancel(null)
        pendingJobs.remove(cacheKey)

        // Dispatch on the position of the format in AdFormat.
        when (format.ordinal) {
            0 -> {
                if (adManager.nativeAds.containsKey(cacheKey)) return

                val adView = AdView(adManager.activity).apply {
                    setAdSize(adSize ?: AdSize.BANNER)
                    setAdUnitId(adUnitId)
                    setOnPaidEventListener(BannerPaidListener(adManager, adUnitId, 0))
                    setAdListener(BannerAdListener(adPurpose, adManager, cacheKey, this, adUnitId))
                }

                // Exceptions thrown by the load are only logged; the view and its listeners have
                // already been built.
                try {
                    val request = AdRequest.Builder().build()
                    adView.loadAd(request)
                } catch (e: Exception) {
                    Log.e("AdManager", "Error loading banner ad: $e")
                }
            }
            1 -> {
                adManager.loadInterstitialAd(adUnitId)
            }
            2 -> {
                adManager.loadRewardedAd(adUnitId)
            }
            4 -> {
                if (adManager.pendingRequests.containsKey(cacheKey)) return

                val adLoader = AdLoader.Builder(adManager.activity, adUnitId).apply {
                    forNativeAd(NativeAdLoadedListener(adManager, cacheKey, adPurpose))
                    withAdListener(NativeAdListener(adManager, cacheKey, adPurpose))
                    withNativeAdOptions(NativeAdOptions.Builder().build())
                }.build()

                try {
                    val request = AdRequest.Builder().build()
                    adLoader.loadAd(request)
                } catch (e: Exception) {
                    Log.e("AdManager", "Error loading native ad: $e")
                }
            }
        }
    }
}
