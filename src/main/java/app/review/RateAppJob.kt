/*
 * Submits the chosen rating with an empty comment, then posts an event that opens the store page
 * for this package and marks the review handled. If submit throws, neither step after it runs. The
 * scope parameter is unused.
 */
package app.review

import android.net.Uri
import app.event.EventBus
import app.event.OpenUrlEvent
import kotlinx.coroutines.CoroutineScope

class RateAppJob(
    private val viewModel: AppReviewViewModel,
    private val rating:    Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.feedbackSubmitter.submit(rating, "")
        // Opens the app's store page
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=${viewModel.context.packageName}")
        EventBus.eventChannel.send(OpenUrlEvent(uri))
        viewModel.settingsRepo.markReviewHandled()
    }
}
