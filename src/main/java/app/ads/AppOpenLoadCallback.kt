/*
 * Stores the loaded app-open ad in the shared AppOpenAdState with loadTime in epoch milliseconds;
 * isLoading is cleared on success and failure alike, and a failure leaves the previous ad in
 * place.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

internal class AppOpenLoadCallback(private val appOpenManager: AppOpenAdState) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        appOpenManager.isLoading = false
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        appOpenManager.ad = ad
        appOpenManager.isLoading = false
        appOpenManager.loadTime = Date().time
    }
}
