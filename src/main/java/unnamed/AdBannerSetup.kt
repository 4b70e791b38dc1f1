/*
 * After an optional one-second wait, requests three banner ads, one each for the review screen,
 * the dashboard cleaner and the dashboard security area, each sized from a remote config string.
 */
package unnamed

import app.ads.AdManager
import app.ads.AdPurpose
import com.google.android.gms.ads.AdFormat
import app.device.AdConfig
import ee.evralor.security.R
import kotlinx.coroutines.delay
import util.AdSizeUtils

class AdBannerSetup(
    private val skipSetup: Boolean,
    private val registrar: AdManager,
) {
    suspend operator fun invoke() {
        if (skipSetup) return
        // The one-second delay suspends the caller rather than blocking the thread; when skipSetup
        // is true, the method returns before it and requests nothing.
        delay(1000)
        registrar.requestAd(R.string.ad_banner_review_screen_id, AdPurpose.REVIEW_SCREEN_BOTTOM, AdFormat.BANNER, AdSizeUtils.toAdSize(AdConfig.getStringValue("review_ad_size")))
        registrar.requestAd(R.string.ad_banner_cleaner_id, AdPurpose.DASHBOARD_CLEANER, AdFormat.BANNER, AdSizeUtils.toAdSize(AdConfig.getStringValue("dashboard_ad_size")))
        registrar.requestAd(R.string.ad_banner_dashboard_security_id, AdPurpose.DASHBOARD_SECURITY, AdFormat.BANNER, AdSizeUtils.toAdSize(AdConfig.getStringValue("dashboard_ad_size")))
    }
}
