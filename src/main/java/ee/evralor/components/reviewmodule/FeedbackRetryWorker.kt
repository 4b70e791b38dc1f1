/*
 * Runs queued feedback retries as a WorkManager job whose dependencies come through Hilt. Each run
 * builds a retry job from the feedback store and submitter, and returns that job's Result as the
 * work outcome.
 */
package ee.evralor.components.reviewmodule

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.feedback.FeedbackStore
import app.feedback.FeedbackSubmitter
import app.feedback.FeedbackRetryJob

@HiltWorker
class FeedbackRetryWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val submitter: FeedbackSubmitter,
    private val repository: FeedbackStore,
) : CoroutineWorker(context, params) {
    /**
     * The retry job runs on the IO pool rather than the worker's default dispatcher.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        FeedbackRetryJob(repository, submitter).run()
    }
}
