/*
 * Handles a manual paywall dismissal by logging an analytics event and then emitting true into the
 * view model's trial state; exceptions are logged and swallowed.
 */
package app.paywall

import android.util.Log

class DismissPaywallJob(
    private val viewModel: PaywallViewModel,
) {
    companion object {
        private const val TAG = "AppPaywallVM"
    }

    suspend operator fun invoke() {
        try {
            // Track that a manual dismiss occurred
            viewModel.analyticsTracker.trackEvent("paywall_dismissed_manually")
            // Reached only if tracking did not throw, so a tracking failure also skips this emit.
            viewModel.trialState.emit(true)
        } catch (e: Exception) {
            Log.e(TAG, "Error handling manual dismiss", e)
        }
    }
}
