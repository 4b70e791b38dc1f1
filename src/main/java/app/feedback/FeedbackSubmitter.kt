/*
 * Stores a star rating and feedback text, with the app version and current time, as a new document
 * in the Firestore "feedbacks" collection of the default instance. submit tries the write once on
 * Dispatchers.IO. On any exception it logs the error, hands rating and text to
 * FeedbackStore.submitFeedback, then enqueues a WorkManager job for FeedbackRetryWorker through
 * the companion enqueueRetry. The suspend enqueueRetry builds the same fields but lets a failed
 * write throw to its caller. submit does not rethrow the write error, so its caller cannot tell a
 * sent document from a stored one.
 */
package app.feedback

import android.content.Context
import android.util.Log
import androidx.work.OneTimeWorkRequest
import kotlinx.coroutines.tasks.await
import com.google.firebase.firestore.FirebaseFirestore
import ee.evralor.components.reviewmodule.FeedbackRetryWorker
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.work.Constraints
import androidx.work.WorkManager
import androidx.work.BackoffPolicy
import androidx.work.NetworkType

class FeedbackSubmitter(
    val context: Context,
    val submitter: FeedbackStore,
    val firestoreHolder: FirestoreHolder
) {
    suspend fun submit(rating: Int, feedback: String) {
        val appVersion = try {
            // A null versionName also becomes "Unknown", and a failed lookup reaches the catch
            // with the same result.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "Unknown"
        } catch (e: Exception) {
            Log.e("FeedbackSubmitter", "Failed to get app version: ${e.message}")
            "Unknown"
        }

        val feedbackData = hashMapOf(
            "rating" to rating,
            "feedback" to feedback,
            "timestamp" to Date(),
            "appVersion" to appVersion
        )

        try {
            withContext(Dispatchers.IO) {
                val db = FirebaseFirestore.getInstance()
                val result = db
                    .collection("feedbacks")
                    .add(feedbackData)
                result.await()
            }
        } catch (e: Exception) {
            Log.e("FeedbackSubmitter", "Failed to submit feedback: ${e.message}")
            // Hand the feedback to the store and schedule a retry
            submitter.submitFeedback(rating, feedback)
            enqueueRetry(context)
        }
    }

    /**
     * The retry worker's send of queued feedback: the same document as [submit], but a failed write throws, so the
     * worker keeps the queued entry and WorkManager runs it again later.
     */
    suspend fun enqueueRetry(rating: Int, feedback: String?) {
        val appVersion = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: "Unknown"
        val feedbackData = hashMapOf(
            "rating" to rating,
            "feedback" to feedback,
            "timestamp" to Date(),
            "appVersion" to appVersion
        )
        withContext(Dispatchers.IO) {
            FirebaseFirestore.getInstance().collection("feedbacks").add(feedbackData).await()
        }
    }

    companion object {
        @JvmStatic
        fun enqueueRetry(context: Context) {
            val builder = OneTimeWorkRequest.Builder(FeedbackRetryWorker::class.java)
            // Constraints for the retry work request
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            builder.setConstraints(constraints)
            // The first retry waits 10,000 ms, and EXPONENTIAL backoff doubles each later wait, so
            // about 20 s and then 40 s.
            builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
            builder.addTag("feedback_submit_retry")
            val request = builder.build()
            // Each call enqueues a separate request because no unique work name is used, so two
            // failed submits queue two workers.
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
