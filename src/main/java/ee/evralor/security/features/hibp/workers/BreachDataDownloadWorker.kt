/*
 * Runs a breach-data download as a background WorkManager job and turns a breach count into a user
 * notification. doWork hands the worker itself to the runBreachDownload extension and returns
 * whatever Result that call produces. The companion helper reads the worker's context, input data
 * and notifier property to build and post the alert. The repository and notifier properties are
 * public so that code outside the class can reach them through the worker instance.
 */
package ee.evralor.security.features.hibp.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import breach.CheckType
import breach2.BreachNetworkRepository
import breach2.EmailCheckDao
import app.breach3.runBreachDownload
import defaults.NotificationDefaults
import app.device.SecurityNotifier
import ee.evralor.security.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BreachDataDownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val networkRepository: BreachNetworkRepository,
    val localRepository: EmailCheckDao,
    val appNotificationManager: SecurityNotifier
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Wrapping the call in Dispatchers.IO runs the extension's work on the IO pool rather than on
     * CoroutineWorker's default dispatcher.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        this@BreachDataDownloadWorker.runBreachDownload()
    }

    companion object {

        /** Posts a notification telling in how many breaches [email] was found. */
        suspend fun notifyBreachResult(
            worker: BreachDataDownloadWorker,
            email: String,
            count: Int,
            checkType: CheckType
        ) {
            // A count of zero selects the not-found text; any other count, for example 3, is
            // formatted into the found text as the string "3".
            val description = if (count == 0) {
                worker.applicationContext.getString(R.string.your_email_was_not_found_in_any_breaches)
            } else {
                worker.applicationContext.getString(
                    R.string.your_email_was_found_in_breaches,
                    count.toString()
                )
            }
            // The request id is read from the worker's input data under "requestId", and an empty
            // string is passed instead of null when that key is absent.
            worker.appNotificationManager.notifyDataBreach(
                worker.applicationContext.getString(R.string.data_breach_alert),
                description,
                email,
                worker.inputData.getString("requestId") ?: "",
                checkType,
                NotificationDefaults.showDetails,
                NotificationDefaults.badgeCount
            )
        }
    }
}
