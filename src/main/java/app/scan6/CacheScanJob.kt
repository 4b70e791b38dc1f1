/*
 * Runs the shared app-cache scanner over installed apps in the caller's coroutine context and
 * wraps its results in a cache items task.
 */
package app.scan6

import app.callbacks.WorkerCallback
import app.files.size.CacheItemsTask
import kotlinx.coroutines.CoroutineScope

class CacheScanJob(
    private val holder: CacheScanHolder,
    private val params: WorkerCallback,
) : suspend (CoroutineScope) -> CacheItemsTask {
    override suspend fun invoke(scope: CoroutineScope): CacheItemsTask {
        val command = holder.scanCacheCommand
        // The callback is set before the scan so the scan reports through it.
        command.params = params
        command.scanInstalledApps(scope.coroutineContext)
        return CacheItemsTask(command.results)
    }
}
