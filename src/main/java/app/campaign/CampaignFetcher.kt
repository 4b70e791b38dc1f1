/*
 * Resumes a waiting continuation with campaign parameters from the repository. If the repository
 * returns null, a ResultForwarder built from the continuation is stored as the manager's
 * campaignCallback and the continuation is not resumed here. If an exception is thrown, the
 * continuation is resumed with an empty CampaignInfo instead.
 */
package app.campaign

import android.util.Log

import app.billing.ResultForwarder

import ee.evralor.security.utils.CampaignInfo

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

internal class CampaignFetcher(
    private val manager: CampaignDataManager,
    private val callback: CancellableContinuation<CampaignInfo>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val sdkCampaignData: CampaignInfo? = manager.campaignRepository.collectCampaignParams()
            if (sdkCampaignData == null) {
                manager.campaignCallback = ResultForwarder(callback as CancellableContinuation<Any?>, 2)
                return
            }
            // A second resume of the same continuation throws, so each resume here checks
            // completion first.
            if (!callback.isCompleted) {
                callback.resume(sdkCampaignData)
            }
            return
        } catch (e: Exception) {
            Log.e("CampaignDataManager", "Error getting campaign data", e)
        }
        if (!callback.isCompleted) {
            callback.resume(CampaignInfo())
        }
    }
}
