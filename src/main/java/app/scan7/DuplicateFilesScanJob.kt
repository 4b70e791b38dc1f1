/*
 * Runs app.scan6.DuplicateScanJob over the worker's junkFileRepository on Dispatchers.IO. scan
 * wraps invoke in coroutineScope and casts its result to GroupedSizeTask, not FileListSizeTask as
 * the single-list scans do.
 */
package app.scan7

import app.callbacks.WorkerCallback
import ee.evralor.security.features.junk.workers.DuplicateFilesScanWorker
import app.files.size.GroupedSizeTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class DuplicateFilesScanJob(private val worker: DuplicateFilesScanWorker) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The callback gets 10 and the worker. withContext suspends the caller until the scan
        // finishes and returns its result.
        return withContext(Dispatchers.IO, app.scan6.DuplicateScanJob(worker.junkFileRepository, WorkerCallback(10, worker)))
    }

    /** What the worker calls: the scan, typed as the result it stores. */
    suspend fun scan(): GroupedSizeTask = coroutineScope { invoke(this) } as GroupedSizeTask
}
