/*
 * Coroutine body returning whatever the manager's data source fetches as referrer data.
 */
package app.campaign

import kotlinx.coroutines.CoroutineScope

internal class ConfigFetcher(private val manager: CampaignDataManager) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = manager.dataSource.fetchReferrerData()
}
