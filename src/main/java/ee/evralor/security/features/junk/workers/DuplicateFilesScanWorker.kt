/*
 * Looks for duplicate files in a background job and records the scan task in the shared result
 * cache under CacheAction.DUPLICATE_FILES. It hands the task's resolved size back to WorkManager
 * under "progress", along with a "kind" label. Failures at any step are logged and reported
 * without output data.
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
import app.scan7.DuplicateFilesScanJob
import app.scan6.ScanCommands
import app.scanresults.ResultCache

class DuplicateFilesScanWorker(
    context: Context,
    workerParams: WorkerParameters,
    val junkResultStorage: ResultCache,
    val junkFileRepository: ScanCommands
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // The job receives the worker itself rather than just its context, and the job's scan
            // runs on the IO dispatcher. Storing the task and building the output happen
            // afterwards, on the worker's default dispatcher.
            val task = withContext(Dispatchers.IO) {
                DuplicateFilesScanJob(this@DuplicateFilesScanWorker).scan()
            }
            junkResultStorage.storeTask(CacheAction.DUPLICATE_FILES, task)
            val totalSize = task.resolve()
            val session = workDataOf(
                "progress" to totalSize,
                "kind" to "DUPLICATE_FILES"
            )
            Result.success(session)
        } catch (e: Exception) {
            Log.e("DuplicateFilesScanWorker", "Error in doWork", e)
            Result.failure()
        }
    }
}
