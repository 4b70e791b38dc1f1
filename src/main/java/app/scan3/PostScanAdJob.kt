/*
 * Runs PromotionEligibilityCheck on the IO dispatcher. If it returns true, nothing happens. If it
 * returns false, an unset pendingWorkId sends the full-screen ad event, and a set one is only
 * cleared.
 */
package app.scan3

import app.event.EventBus
import app.event.ShowFullScreenAdEvent
import app.promotion.PromotionEligibilityCheck
import ee.evralor.security.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScanViewModel.postScanAd() {
    val isThrottled = withContext(Dispatchers.IO) {
        PromotionEligibilityCheck(avSettingsRepo, subscriptionManager)
    }
    if (!isThrottled) {
        if (pendingWorkId == null) {
            EventBus.eventChannel.send(
                ShowFullScreenAdEvent(R.string.ad_full_after_scan_id),
            )
        } else {
            pendingWorkId = null
        }
    }
}
