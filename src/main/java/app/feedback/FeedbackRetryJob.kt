/*
 * Runs one retry pass over feedback left in the store's queue. It decodes the single pending JSON
 * entry and, if there is none, reports success at once. Otherwise it resubmits the entry and
 * removes it from the queue. Any exception in that step is logged and turned into a retry result,
 * so the work manager schedules another pass.
 */
package app.feedback

import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.work.ListenableWorker
import ee.evralor.components.reviewmodule.FeedbackRetryWorker
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class FeedbackRetryJob(val repository: FeedbackStore, val submitter: FeedbackSubmitter) {
    suspend fun run(): ListenableWorker.Result {
        // Check if there is pending feedback
        val pending = with(repository) {
            // with(repository) is needed because the dataStore extension and OFFLINE_QUEUE_KEY are
            // members of FeedbackStore. firstOrNull takes only the current snapshot instead of
            // following updates.
            repository.context.dataStore.data.map { prefs ->
                prefs[OFFLINE_QUEUE_KEY]?.let {
                    Json.decodeFromString<PendingFeedback>(it)
                }
            }.firstOrNull()
        } ?: return ListenableWorker.Result.success()

        return try {
            // Attempt to re-submit
            submitter.enqueueRetry(pending.rating, pending.feedback)

            // Drop the stored feedback
            with(repository) {
                // The entry is removed only after enqueueRetry returns normally, so a failed
                // attempt leaves it in place for the next pass.
                repository.context.dataStore.edit { prefs ->
                    prefs.remove(OFFLINE_QUEUE_KEY)
                }
            }

            ListenableWorker.Result.success()

        } catch (e: Exception) {
            Log.e("FeedbackRetryWorker", "Retry failed: ${e.message}")
            ListenableWorker.Result.retry()
        }
    }
}
