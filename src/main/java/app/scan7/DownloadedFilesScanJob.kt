/*
 * Runs app.scan6.DownloadScanJob over the worker's junkFileRepository on Dispatchers.IO. scan
 * wraps invoke in coroutineScope and casts its result to FileListSizeTask, so any other result
 * type fails with ClassCastException.
 */
package app.scan7

import app.callbacks.WorkerCallback
import ee.evralor.security.features.junk.workers.DownloadedFilesScanWorker
import app.files.size.FileListSizeTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class DownloadedFilesScanJob(private val worker: DownloadedFilesScanWorker) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // WorkerCallback is built from 9 and the worker. The sibling jobs in this package each
        // pass their own number, from 8 to 13.
        return withContext(Dispatchers.IO, app.scan6.DownloadScanJob(worker.junkFileRepository, WorkerCallback(9, worker)))
    }

    /** What the worker calls: the scan, typed as the result it stores. */
    suspend fun scan(): FileListSizeTask = coroutineScope { invoke(this) } as FileListSizeTask
}
