/*
 * Holds the feedback submitter, settings repository and application object that review actions
 * use, plus a coroutine scope on the IO dispatcher for their background work.
 */
package app.review

import androidx.lifecycle.ViewModel
import ee.evralor.security.MainApplication
import app.feedback.FeedbackSubmitter
import app.settings2.SettingsRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AppReviewViewModel(
    val feedbackSubmitter: FeedbackSubmitter,
    val settingsRepo:      SettingsRepo,
    val context: MainApplication
) : ViewModel() {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
}
