/*
 * Supplies campaign info, resuming at once with the copy cached in settings, or else launching
 * CampaignFetcher in settings.scope with the continuation.
 */
package app.billing

import app.campaign.CampaignFetcher
import ee.evralor.security.utils.CampaignInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun CampaignInfoFetch(manager: PurchaseManager): CampaignInfo {
    val settings = manager.settings
    return suspendCancellableCoroutine { continuation ->
        val campaignInfo = settings.campaignInfo
        if (campaignInfo != null) {
            continuation.resume(campaignInfo)
        } else {
            settings.scope.launch {
                CampaignFetcher(settings, continuation)(this)
            }
            // Cancellation, such as a caller's timeout, clears settings.campaignCallback.
            continuation.invokeOnCancellation { settings.campaignCallback = null }
        }
    }
}
