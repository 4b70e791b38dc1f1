/*
 * Collects events from the shared event bus for as long as the calling coroutine stays active.
 * Each paywall event is routed to the matching view model call or job, and other event types are
 * ignored.
 */
package app.paywall

import app.event.EventBus

class PaywallFlowCollector(
    private val viewModel: PaywallViewModel,
) {
    suspend operator fun invoke() {
        EventBus.eventState.collect { event ->
            when (event) {
                is PaywallOpenEvent -> {
                    viewModel.openPaywallJob(
                        object : Paywall {
                            override val placement: String = event.placement
                            override val trigger: String = event.trigger
                            override val previousScreen: String? = event.previousScreen
                        }
                    )
                }
                is PaywallViewEvent -> {
                    viewModel.paywallOpenedJob()
                }
                is PaywallDismissEvent -> {
                    // A new job is built for each event and awaited inline before this handler
                    // returns.
                    DismissPaywallJob(viewModel)()
                }
                is PaywallResetEvent -> {
                    ResetPaywallJob(viewModel)()
                }
                else -> {}
            }
        }
    }
}
