/*
 * Scans for APK files in a background job and stores the task in the shared result cache under
 * CacheAction.USELESS_APKS. It reports the task's resolved size as WorkManager output. The scan
 * runs on the IO dispatcher, and every exception is logged and mapped to Result.failure().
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
import app.scan7.ScanApkFilesJob
import app.scan6.ScanCommands
import app.scanresults.ResultCache

class ScanApkFilesWorker(
    context: Context,
    workerParams: WorkerParameters,
    val junkResultStorage: ResultCache,
    val junkFileRepository: ScanCommands
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val task = withContext(Dispatchers.IO) {
                ScanApkFilesJob(this@ScanApkFilesWorker).scan()
            }
            // USELESS_APKS is the storage key here, and the "kind" output repeats that name as a
            // plain string.
            junkResultStorage.storeTask(CacheAction.USELESS_APKS, task)
            val totalSize = task.resolve()
            val session = workDataOf(
                "progress" to totalSize,
                "kind" to "USELESS_APKS"
            )
            Result.success(session)
        } catch (e: Exception) {
            // Errors are logged with the class name as the tag, and the failure result carries no
            // output data.
            Log.e("ScanApkFilesWorker", "Error in doWork", e)
            Result.failure()
        }
    }
}
