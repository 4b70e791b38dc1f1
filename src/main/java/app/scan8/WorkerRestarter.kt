/*
 * Publishes the id of workId as progress under the key newWorkerId, then passes this worker's id
 * and the value from u_2.c to zd.a_2.m. If publishing fails, the error is logged and the second
 * step is skipped.
 */
package app.scan8

import android.util.Log
import androidx.concurrent.futures.await
import ee.evralor.security.features.av.workers.SelbeRixWorker
import i9.n_2
import androidx.work.WorkRequest
import m8.u_2

class WorkerRestarter(private val workId: WorkRequest, private val worker: SelbeRixWorker) {

    suspend fun restart() {
        try {
            val builder = n_2(1)
            builder.c(workId.id.toString(), "newWorkerId")
            val data = builder.b()
            // await suspends until the progress update finishes, so a failure lands in the catch
            // below.
            worker.setProgressAsync(data).await()
        } catch (e: Exception) {
            Log.e("SelbeRixWorker", "Error restarting worker: ${e.message}")
            return
        }

        try {
            worker.id.toString()
            val workManager = u_2.c(worker.applicationContext)
            zd.a_2.m(worker.id, workManager)
        } catch (e2: Exception) {
            Log.e("SelbeRixWorker", "Error restarting worker: ${e2.message}")
        }
    }
}
