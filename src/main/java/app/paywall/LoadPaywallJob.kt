package app.paywall

import app.cleaner.MultiCollector
import app.event.EventBus
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The view model's event loop for its lifetime: the paywall events (open, view, dismiss, reset)
 * and the results of the purchases it asked for, both read from the event bus.
 */
suspend fun loadPaywallJob(viewModel: PaywallViewModel) {
    coroutineScope {
        launch { PaywallFlowCollector(viewModel)() }
        EventBus.eventState.collect(MultiCollector(4, viewModel))
    }
}
