/*
 * Runs the paywall view model's event loop. A launched collector handles the paywall flow, while
 * this coroutine reads results from the event bus. Only a result for the product this paywall
 * asked for changes state, and the pending id is cleared once it has been handled.
 */
package app.paywall

import android.util.Log
import app.event.EventBus
import app.event.PurchaseResultEvent
import app.event.UiEvent
import app.util5.ErrorReporter
import ee.evralor.security.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The view model's event loop for its lifetime: the paywall events (open, view, dismiss, reset)
 * and the results of the purchases it asked for, both read from the event bus.
 */
suspend fun loadPaywallJob(viewModel: PaywallViewModel) {
    // coroutineScope lasts while either child runs, and a failure in one cancels the other.
    coroutineScope {
        launch { PaywallFlowCollector(viewModel)() }
        EventBus.eventState.collect { value ->
            val event = value as UiEvent
            // Anything that is not a purchase result is only logged here.
            if (event !is PurchaseResultEvent) {
                // Every non-purchase event is logged and dropped.
                ErrorReporter.report(Log.d("AppPaywallVM", "Ignoring event: $event"))
                return@collect
            }
            // Only the purchase this paywall started is handled.
            if (event.requestId != viewModel.pendingProductId) return@collect
            // Example: with "p1" pending, a successful result for "p1" emits Purchased, records
            // the dismissal and sets the trial state. The pending id then becomes null, so a
            // repeat of that result is dropped.
            try {
                if (event.isSuccess) {
                    // Purchased is emitted before the analytics call and the trial flag, so the
                    // button state updates first.
                    viewModel.ctaTextsState.emit(PaywallState.Purchased)
                    viewModel.analyticsTracker.trackEvent("paywall_dismissed_due_to_purchase")
                    viewModel.trialState.emit(true)
                } else {
                    if (event.errorMessage != null) {
                        // The error is logged to analytics only when the failure carries a
                        // message.
                        viewModel.analyticsUtil.logEvent("paywall_purchase_error", event.errorMessage)
                    }
                    // The UI message falls back to a string resource, while the error state
                    // falls back to a fixed text.
                    viewModel.errorState.emit(
                        event.errorMessage
                            ?: viewModel.context.getString(R.string.purchase_failed)
                    )
                    viewModel.ctaTextsState.emit(
                        ErrorState(event.errorMessage ?: "Unknown error")
                    )
                }
                // Cleared after both outcomes, so a repeated result with the same product ID
                // no longer matches.
                viewModel.pendingProductId = null
            } catch (e: Exception) {
                // Only failures inside handling are caught, so one bad result does not end the
                // loop. The pending id stays set if the error came before it was cleared.
                ErrorReporter.report(Log.e("AppPaywallVM", "Error handling purchase result", e))
            }
        }
    }
}
