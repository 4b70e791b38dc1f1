package app.cleaner

import app.event.EventBus

class ObserveEventsCoroutine(private val viewModel: ScanReviewViewModel) {
    suspend fun observe() {
        // Kind 0 sends delete-image results to this view model.
        EventBus.eventState.collect(MultiCollector(0, viewModel))
    }
}
