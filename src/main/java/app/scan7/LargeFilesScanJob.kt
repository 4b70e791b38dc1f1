/*
 * Runs app.scan6.LargeFileScanJob over the worker's junkFileRepository on Dispatchers.IO. scan
 * wraps invoke in coroutineScope and casts its result to FileListSizeTask, so any other result
 * type fails with ClassCastException.
 */
package app.scan7

import app.callbacks.WorkerCallback
import ee.evralor.security.features.junk.workers.LargeFilesScanWorker
import app.files.size.FileListSizeTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class LargeFilesScanJob(private val worker: LargeFilesScanWorker) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // WorkerCallback is built from 11 and this worker. The scope argument of invoke is not
        // used.
        return withContext(Dispatchers.IO, app.scan6.LargeFileScanJob(worker.junkFileRepository, WorkerCallback(11, worker)))
    }

    /** What the worker calls: the scan, typed as the result it stores. */
    suspend fun scan(): FileListSizeTask = coroutineScope { invoke(this) } as FileListSizeTask
}
