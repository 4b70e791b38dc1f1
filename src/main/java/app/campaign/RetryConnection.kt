/*
 * Waits the given delay, then launches a fresh ReferrerCheckCoroutine in the manager's own scope,
 * so the check runs apart from this coroutine; exceptions are logged and not rethrown.
 */
package app.campaign

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RetryConnection(
    private val delayMillis: Long,
    private val manager: CampaignDataManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            delay(delayMillis)
            val currentRetry: Int = manager.retries
            manager.scope.launch { ReferrerCheckCoroutine(manager, null).invokeSuspend(Unit) }
        } catch (e: Exception) {
            Log.e("CampaignDataManager", "Error while retrying connection", e)
        }
    }
}
