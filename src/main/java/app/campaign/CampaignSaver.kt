/*
 * Coroutine body that passes the install referrer client to the manager's processInstallReferrer.
 */
package app.campaign

import kotlinx.coroutines.CoroutineScope

internal class CampaignSaver(
    private val manager: CampaignDataManager,
    private val request: com.android.installreferrer.api.InstallReferrerClient,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.processInstallReferrer(request)
    }
}
