/*
 * Supplies the AdView for a banner slot. It returns early when the CookieManager cannot be
 * obtained or enabledState is false, reuses a passed-in or cached view, and otherwise builds,
 * configures and starts loading a new one. In either loading path it publishes the view to
 * viewState and sets loadedState true, which the composable reads to display it.
 */
package ads

import android.webkit.CookieManager
import androidx.compose.runtime.n1_2
import app.ads.AdManager
import app.ads.AdPurpose
import app.ads.BannerAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AdViewLoader(
    val adTagName: String,
    val enabledState: n1_2,
    val adView: AdView?,
    val host: AdManager,
    val labelResId: Int,
    val adSize: AdSize,
    val viewState: n1_2,
    val loadedState: n1_2,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            CookieManager.getInstance()
        } catch (t: Throwable) {
            return Unit  // Skip when the CookieManager cannot be obtained
        }
        // Only an explicit false stops here, and a null value still proceeds.
        if (enabledState.value == false) {
            return Unit
        }
        if (adView == null) {
            // An adTagName matching no AdPurpose tag throws rather than loading under an unknown
            // key.
            val adTag = AdPurpose.entries.firstOrNull { it.tag == adTagName }
            if (adTag == null) {
                throw IllegalArgumentException("Unknown AdTag: $adTagName")
            }
            val context = host.activity
            val adUnitId = context.getString(labelResId)
            val adKey = "${adTag.tag}|$adUnitId"
            var newAdView: AdView? = host.nativeAds[adKey] as AdView?
            if (newAdView != null) {
                adTag.toString()
            } else {
                newAdView = AdView(context)
                // Size and unit id are assigned before loadAd, since the SDK needs both set before
                // a request.
                newAdView.adSize = adSize
                newAdView.adUnitId = adUnitId
                newAdView.adListener = BannerAdListener(adTag, host, adKey, newAdView, adUnitId)
                newAdView.loadAd(AdRequest.Builder().build())
            }
            viewState.value = newAdView
            loadedState.value = true
        } else {
            viewState.value = adView
            loadedState.value = true
        }
        return Unit
    }
}
