/*
 * Scans downloaded files in the background and saves the resulting task to the shared result cache
 * under CacheAction.DOWNLOADED_FILES. It returns the task's resolved size as output data. Any
 * exception from the scan, the storage or the resolution is logged and turned into
 * Result.failure() with no output.
 */
package ee.evralor.security.features.junk.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import cleaner.CacheAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.scan7.DownloadedFilesScanJob
import app.scan6.ScanCommands
import app.scanresults.ResultCache

class DownloadedFilesScanWorker(
    context: Context,
    workerParams: WorkerParameters,
    val junkResultStorage: ResultCache,
    val junkFileRepository: ScanCommands
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val task = withContext(Dispatchers.IO) {
                DownloadedFilesScanJob(this@DownloadedFilesScanWorker).scan()
            }
            // The task is stored before resolve runs, so an exception thrown later still leaves
            // this task in the cache while the work reports failure.
            junkResultStorage.storeTask(CacheAction.DOWNLOADED_FILES, task)
            val totalSize = task.resolve()
            val session = workDataOf(
                "progress" to totalSize,
                "kind" to "DOWNLOADED_FILES"
            )
            Result.success(session)
        } catch (e: Exception) {
            Log.e("DownloadedFilesScanWorker", "Error in doWork", e)
            Result.failure()
        }
    }
}
