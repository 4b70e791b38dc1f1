/*
 * Runs app.scan6.ApkScanJob over the worker's junkFileRepository on Dispatchers.IO. scan wraps
 * invoke in coroutineScope and casts its result to FileListSizeTask, so any other result type
 * fails with ClassCastException.
 */
package app.scan7

import app.callbacks.WorkerCallback
import ee.evralor.security.features.junk.workers.ScanApkFilesWorker
import app.files.size.FileListSizeTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ScanApkFilesJob(private val worker: ScanApkFilesWorker) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // WorkerCallback is built from 12 and this worker. withContext returns the scan's result
        // unchanged.
        return withContext(Dispatchers.IO, app.scan6.ApkScanJob(worker.junkFileRepository, WorkerCallback(12, worker)))
    }

    /** What the worker calls: the scan, typed as the result it stores. */
    suspend fun scan(): FileListSizeTask = coroutineScope { invoke(this) } as FileListSizeTask
}
