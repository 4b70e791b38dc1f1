/*
 * Reports each paid ad impression to the Facebook app events logger as an "AdImpression" event,
 * with revenue, currency, ad type, unit id and precision attached, but only while the ads setting
 * in CacheStore is on. The work runs in a background IO coroutine, so callers return at once.
 */
package app.ads2

import android.os.Bundle
import app.settings2.CacheStore
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdValue
import ee.evralor.security.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

class AdRevenueTracker(
    private val context: MainApplication,
    private val settingsRepo: CacheStore
) {
    /**
     * SupervisorJob keeps one failed logging job from cancelling the scope and every later log.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val analytics by lazy { AppEventsLogger.newLogger(context) }

    fun logAdRevenue(adValue: AdValue, adType: String?, adUnitId: String) {
        scope.launch {
            // The setting is read inside the coroutine, so it is checked at logging time rather
            // than when the impression is reported.
            if (settingsRepo.getAdsEnabled()) {
                val params = Bundle()
                params.putString("fb_currency", adValue.currencyCode)
                params.putString("fb_ad_type", adType)
                params.putString("ad_unit_id", adUnitId)
                params.putInt("precision_type", adValue.precisionType)

                // For example, 1_500_000 micros becomes 1.5 in the ad's currency.
                val revenue = adValue.valueMicros / 1_000_000.0 // Micros to Unit
                analytics.logEvent("AdImpression", revenue, params)
            }
        }
    }
}
