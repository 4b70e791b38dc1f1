/*
 * Runs a scan of temporary files under WorkManager, moving the scan onto the IO dispatcher. It
 * saves the result into the shared result cache under CacheAction.TEMP_FILES and returns a short
 * summary as output data. Any exception from the scan or the save is logged and turns the run into
 * Result.failure().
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
import app.scan6.ScanCommands
import app.scanresults.ResultCache

class TemporaryFilesScanWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val junkResultStorage: ResultCache,
    val junkFileRepository: ScanCommands
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val result = withContext(Dispatchers.IO) { junkFileRepository.scanTemporaryFiles() }
            junkResultStorage.save(CacheAction.TEMP_FILES, result)
            // The output pairs the resolved result as a Long under "progress" with the category
            // name under "kind".
            Result.success(
                workDataOf(
                    "progress" to result.resolve().toLong(),
                    "kind" to "TEMP_FILES"
                )
            )
        } catch (e: Exception) {
            Log.e("TemporaryFilesScanWorker", "Error in doWork", e)
            Result.failure()
        }
    }
}
