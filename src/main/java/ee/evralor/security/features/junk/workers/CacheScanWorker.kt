/*
 * Scans for cache junk in the background and stores the finished scan task in the shared result
 * cache under CacheAction.CACHE. It then reports the scan's resolved size to WorkManager as output
 * data. Only the scan runs on the IO dispatcher, and any exception becomes a logged failure.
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
import app.scan7.CacheScanJob
import app.scan6.CacheScanHolder
import app.scanresults.ResultCache

class CacheScanWorker(
    context: Context,
    workerParams: WorkerParameters,
    val junkResultStorage: ResultCache,
    val junkCacheRepository: CacheScanHolder
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val task = withContext(Dispatchers.IO) {
                CacheScanJob(this@CacheScanWorker).scan()
            }
            // The size is resolved before the task is stored, so an exception from resolve leaves
            // the result cache untouched.
            val filesSize = task.resolve()
            junkResultStorage.storeTask(CacheAction.CACHE, task)
            val session = workDataOf(
                "progress" to filesSize,
                "kind" to "CACHE"
            )
            Result.success(session)
        } catch (e: Exception) {
            Log.e("CacheScanWorker", "Error in doWork", e)
            Result.failure()
        }
    }
}
