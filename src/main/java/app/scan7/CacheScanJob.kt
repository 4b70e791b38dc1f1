package app.scan7

import app.callbacks.WorkerCallback
import ee.evralor.security.features.junk.workers.CacheScanWorker
import app.files.size.CacheItemsTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Wraps the worker's cache repository in the scan6 job; this job passes callback number 8 to
 * WorkerCallback.
 */
class CacheScanJob(private val worker: CacheScanWorker) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The scan itself runs on the IO dispatcher
        return withContext(Dispatchers.IO, app.scan6.CacheScanJob(worker.junkCacheRepository, WorkerCallback(8, worker)))
    }

    /** What the worker calls: the scan, typed as the result it stores. */
    suspend fun scan(): CacheItemsTask = coroutineScope { invoke(this) } as CacheItemsTask
}
