/*
 * Keeps AdManager.interstitialAds in step with load results for one unit: a failure removes any
 * entry, and a success stores the ad and then attaches paid-event and full-screen callbacks to the
 * stored entry.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialLoadCallback(
    private val adManager: AdManager,
    private val adUnitId: String
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        adManager.interstitialAds.remove(adUnitId)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        adManager.interstitialAds.put(adUnitId, ad)
        adManager.interstitialAds[adUnitId]?.setOnPaidEventListener(RewardedPaidListener(adManager, adUnitId, 1))
        adManager.interstitialAds[adUnitId]?.setFullScreenContentCallback(FullScreenAdCallback(adManager, adUnitId, 0))
    }
}
