/*
 * Logs the results screen's view and starts the rate-dialog check in the background.
 */
package app.screen

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsUtil
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the results screen does once it is shown (CleanerLoadAction's body): logs its screen view, then checks on
 * the IO dispatcher whether to offer the reminder dialog.
 */
fun onCleanerResultsShown(analytics: AnalyticsUtil, viewModel: CleanerResultsViewModel) {
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "CleanerResultsScreen")
    analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    // Launched in viewModelScope, so the check is cancelled if the view model is cleared first,
    // and logging does not wait for it.
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.checkRateDialog() }
}
