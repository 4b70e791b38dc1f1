/*
 * After a one-second delay, this requests two banners with the cleaner ad-unit id. One is for the
 * cleaner screen and one is for the dashboard cleaner placement, and each reads its size and
 * format from its own AdConfig keys.
 */
package app.dashboard

import app.ads.AdManager
import app.ads.AdPurpose as AdPlacement
import app.ads.loadBanner
import app.device.AdConfig
import ee.evralor.security.R
import kotlinx.coroutines.delay
import util.AdSizeUtils

class LoadCleanerAdsJob(private val adManager: AdManager) {

    suspend fun run() {
        // The delay suspends, so cancelling the caller within this second skips both loads.
        delay(1000)
        val adaptiveSize = AdSizeUtils.toAdSize(AdConfig.getSizeSetting("cleaner_ad_size"))
        val adFormatStr = AdConfig.getAdFormat("cleaner_ad_format")
        adManager.loadBanner(
            R.string.ad_banner_cleaner_id,
            AdPlacement.CLEANER_SCREEN,
            adFormatStr,
            adaptiveSize
        )

        // Also load dashboard ad for cleaner
        adManager.loadBanner(
            R.string.ad_banner_cleaner_id,
            AdPlacement.DASHBOARD_CLEANER,
            AdConfig.getAdFormat("dashboard_ad_format"),
            AdSizeUtils.toAdSize(AdConfig.getSizeSetting("dashboard_ad_size"))
        )
    }
}
