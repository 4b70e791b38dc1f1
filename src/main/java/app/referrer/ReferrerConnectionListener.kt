package app.referrer

import app.campaign.CampaignDataManager
import app.campaign.CampaignSaver
import app.campaign.RetryConnection
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.launch

/**
 * Hears how the install referrer connection that ReferrerCheckCoroutine opened went. Once
 * connected the referrer is processed; a lost or busy service is tried again a few times, each
 * later than the one before; any other answer (no Play Store, no feature) just closes the client.
 */
class ReferrerConnectionListener(
    private val manager: CampaignDataManager,
    private val client: InstallReferrerClient,
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK ->
                manager.scope.launch(block = CampaignSaver(manager, client))
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> retry()
            else -> client.endConnection()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        retry()
    }

    private fun retry() {
        client.endConnection()
        if (manager.retries < manager.maxRetries) {
            manager.retries++
            manager.scope.launch(block = RetryConnection(manager.retries * 1000L, manager))
        }
    }
}
