/*
 * Caches loaded Google Mobile Ads objects per ad unit id in concurrent maps and decides when to
 * load, show or drop them. Load methods return early when a unit already has a cached ad, and
 * destroyAd detaches an ad's listeners and removes its entry. requestAd sends an AdLoadAction
 * through the subscription manager's customer-info fetch. showInterstitialAd shows a cached
 * interstitial only while adsAllowed is on; otherwise it runs the dismissal callback at once.
 */
package app.ads

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.ads2.AdRevenueTracker
import app.billing.SubscriptionManager
import app.campaign.AdConfig
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdManager(
    val activity: ComponentActivity,
    val adConfig: AdConfig,
    val taskQueue: SubscriptionManager,
    @JvmField
    val preferences: AdRevenueTracker,
) {
    /**
     * Keyed by the ad unit id string. A present entry makes loadInterstitialAd skip loading, and
     * destroyAd removes the entry.
     */
    @JvmField
    val interstitialAds = ConcurrentHashMap<String, InterstitialAd>()
    @JvmField
    val rewardedAds = ConcurrentHashMap<String, RewardedAd>()
    /**
     * Only the "security_audit" key is read here, by hasFreshAppOpenAd.
     */
    val appOpenStates = ConcurrentHashMap<String, AppOpenAdState>()
    @JvmField
    val nativeAds = ConcurrentHashMap<String, AdView>()
    val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Main)
    val reloadDelayMillis: Long = 30_000L
    val requestTimestamps = ConcurrentHashMap<String, Job>()
    @JvmField
    val pendingRequests = ConcurrentHashMap<String, NativeAd>()

    companion object {
        @JvmField
        val testDeviceHashes =
            listOf(
                "34436A435D1DB8EDB969B6D1142D2880",
            )

        // Clears the ad's callbacks before dropping its map entry, so the released ad no longer
        // references those handlers. An absent entry is a no-op, and isInterstitial chooses
        // between the interstitial map and the rewarded map.
        @JvmStatic
        fun destroyAd(
            manager: AdManager,
            adUnitId: String,
            isInterstitial: Boolean,
        ) {
            if (isInterstitial) {
                val ad = manager.interstitialAds[adUnitId]
                if (ad != null) {
                    ad.fullScreenContentCallback = null
                    ad.onPaidEventListener = null
                    manager.interstitialAds.remove(adUnitId)
                }
            } else {
                val ad = manager.rewardedAds[adUnitId]
                if (ad != null) {
                    ad.onPaidEventListener = null
                    ad.fullScreenContentCallback = null
                    manager.rewardedAds.remove(adUnitId)
                }
            }
        }
    }

    /**
     * loading is this same MutableLiveData object, starting at false, so a write through either
     * name is seen through both.
     */
    val mutableLoading = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> = mutableLoading

    @JvmField
    var pendingCallback: (() -> Any?)? = null

    /** Off while a premium user is on the scan screen (SelbeRixScreen): no interstitial is shown then. */
    private var adsAllowed = true

    fun setAdsEnabled(enabled: Boolean) {
        adsAllowed = enabled
    }

    /**
     * adUnitId is a resource id here. The request is wrapped in an AdLoadAction and given to
     * fetchCustomerInfo, whose failure path only logs the message.
     */
    fun requestAd(
        adUnitId: Int,
        adFormat: AdPurpose,
        requestAdFormat: AdFormat,
        nativeAdSize: AdSize?,
    ) {
        val wrapper = AdLoadAction(this, adUnitId, adFormat, requestAdFormat, nativeAdSize)
        val lambda: (String) -> Unit = { s -> Log.e("AdManager", "Failed to get customer info: $s") }
        taskQueue.fetchCustomerInfo(wrapper, lambda)
    }

    fun loadInterstitialAd(adUnitId: String) {
        if (interstitialAds[adUnitId] != null) return
        // Only exceptions thrown while building or starting the load are caught. They are logged
        // and the method returns without retrying.
        try {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                activity,
                adUnitId,
                adRequest,
                InterstitialLoadCallback(this, adUnitId),
            )
        } catch (e: Exception) {
            Log.e("AdManager", "Error loading interstitial ad: $e")
        }
    }

    fun loadRewardedAd(adUnitId: String) {
        if (rewardedAds[adUnitId] != null) return
        try {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                activity,
                adUnitId,
                adRequest,
                RewardedLoadCallback(this, adUnitId, 0),
            )
        } catch (e: Exception) {
            Log.e("AdManager", "Error loading rewarded ad: $e")
        }
    }

    // An app-open ad counts as fresh for four hours after it was loaded.
    fun hasFreshAppOpenAd(): Boolean {
        appOpenStates["security_audit"]?.let {
            // For example, an ad loaded 3 hours ago gives 10,800,000 ms, which is below
            // 14,400,000, so the result is true. A null ad is never fresh.
            return it.ad != null && Date().time - it.loadTime < 14_400_000L
        }
        return false
    }

    fun showInterstitialAd(adUnitResId: Int, onAdDismissed: () -> Any?) {
        // The string resource value is the key into interstitialAds.
        val adUnitId = activity.getString(adUnitResId)
        // Set before branching and not cleared here, so it holds the latest callback in both
        // cases.
        pendingCallback = onAdDismissed
        val ad = interstitialAds[adUnitId]
        if (ad != null && adsAllowed) {
            ad.show(activity)
        } else {
            // Reached when no ad is cached for the unit or ads are disabled, so the caller's flow
            // continues without an ad.
            pendingCallback?.invoke()
        }
    }

    /** The ad consent, refreshed after the consent form was closed. */
    val consentState: AdConfig get() = adConfig

    /**
     * A banner left the screen (AdBanner's effect): its view is destroyed after reloadDelayMillis,
     * unless the screen asks for it again before (ads.AdLoadAction).
     */
    fun onAdClicked(adUnitResId: Int, adPurpose: AdPurpose) {
        // Unlike requestAd, this builds the action with three arguments and invokes it at once,
        // without the customer-info fetch.
        ads.AdLoadAction(this, adUnitResId, adPurpose).invoke()
    }
}
