/*
 * Collects the global event bus for a scan review model and reacts only to image-deletion results,
 * as kind 0 of MultiCollector does.
 */
package app.cleaner

import app.event.DeleteImagesResultEvent
import app.event.EventBus
import app.event.UiEvent

class ObserveEventsCoroutine(private val viewModel: ScanReviewViewModel) {
    suspend fun observe() {
        // collect does not return on its own, so this runs until the calling coroutine is
        // cancelled.
        EventBus.eventState.collect { value ->
            val event = value as UiEvent
            if (event is DeleteImagesResultEvent) {
                val resultCode = event.resultCode
                // A result code of -1 reapplies a copy of the pending URIs; request code 99 makes
                // the second argument false. Any other code turns selection mode on and clears
                // them.
                val isCanceled = resultCode == -1
                val isProcessing = event.requestCode == 99
                if (isCanceled) {
                    val oldSelection = viewModel.pendingDeleteUris
                    java.util.Objects.toString(oldSelection)
                    viewModel.applySelectionAsync(ArrayList(viewModel.pendingDeleteUris), !isProcessing)
                } else {
                    viewModel.selectionModeState.value = true
                    viewModel.pendingDeleteUris.clear()
                }
            }
        }
    }
}
