package app.review

import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.feedback.RatingDialog
import ee.evralor.security.R
import kotlinx.coroutines.launch

/**
 * The rating sheet a result screen offers once per visit ([screenName], e.g. "PicCleanerResultScreen", names it):
 * below 4 stars the feedback is submitted (FeedbackActionDispatcher's kind 0), from 4 RateAppJob opens the store
 * page; closing it calls [onDismiss].
 */
@Composable
fun AppReviewDialog(screenName: String, onDismiss: () -> Unit, viewModel: AppReviewViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val open = rememberSaveable(screenName) { mutableStateOf(true) }
    if (!open.value) return
    val close = {
        open.value = false
        onDismiss()
    }
    RatingDialog(
        onDismiss = close,
        onFeedbackSubmitted = { rating, feedback ->
            // Submission runs on the view model's IO scope, so the toast and close below do not wait for it.
            viewModel.scope.launch {
                try {
                    viewModel.feedbackSubmitter.submit(rating, feedback)
                    viewModel.settingsRepo.markReviewHandled()
                } catch (e: Exception) {
                    Log.e("AppReviewDialogVM", "Error submitting feedback: ${e.message}")
                }
            }
            Toast.makeText(context, context.getString(R.string.thank_you_for_your_feedback), Toast.LENGTH_SHORT).show()
            close()
        },
        onRateOnPlayStore = { rating ->
            close()
            viewModel.scope.launch { RateAppJob(viewModel, rating)(this) }
        },
        modifier = null,
    )
}
