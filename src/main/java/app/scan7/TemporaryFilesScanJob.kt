package app.scan7

import app.callbacks.WorkerCallback
import ee.evralor.security.features.junk.workers.TemporaryFilesScanWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the scan6 temporary-file job on the IO dispatcher and returns its result; callback number
 * 13.
 */
class TemporaryFilesScanJob(private val worker: TemporaryFilesScanWorker) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return withContext(Dispatchers.IO, app.scan6.TemporaryFileScanJob(worker.junkFileRepository, WorkerCallback(13, worker)))
    }
}
