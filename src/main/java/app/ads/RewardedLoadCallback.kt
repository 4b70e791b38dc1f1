/*
 * Handles rewarded-ad load results in two modes chosen by type: type 0 caches the ad under its
 * unit in AdManager.rewardedAds with paid-event and full-screen callbacks, while any other type
 * shows the ad at once on AdManager's activity.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class RewardedLoadCallback(
    private val adManager: AdManager,
    private val adUnitId: String,
    private val type: Int
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(e: LoadAdError) {
        if (type == 0) {
            adManager.rewardedAds.remove(adUnitId)
        } else {
            // In the show-at-once mode a failure runs pendingCallback if one is set, and leaves
            // rewardedAds untouched.
            adManager.pendingCallback?.invoke()
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        if (type == 0) {
            adManager.rewardedAds.put(adUnitId, ad)
            adManager.rewardedAds[adUnitId]?.setOnPaidEventListener(RewardedPaidListener(adManager, adUnitId, 0))
            adManager.rewardedAds[adUnitId]?.setFullScreenContentCallback(FullScreenAdCallback(adManager, adUnitId, 1))
        } else {
            // The ad is shown right away, so it is not kept under its unit.
            adManager.rewardedAds.remove(adUnitId)
            ad.setOnPaidEventListener(RewardedPaidListener(adManager, adUnitId, 3))

            val paidEventListener = RewardedPaidListener(adManager, adUnitId, 4)
            ad.show(adManager.activity, paidEventListener)
        }
    }
}
