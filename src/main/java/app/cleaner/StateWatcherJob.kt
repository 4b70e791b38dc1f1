/*
 * Publishes the status every second while the scan is idle or loading. On any other state it
 * publishes one last time, cancels its own scanJob and stops.
 */
package app.cleaner

import cleaner.IdleState
import cleaner.LoadingState
import kotlinx.coroutines.delay

internal suspend fun stateWatcherJob(viewModel: CleanerViewModel) {
    while (true) {
        if (viewModel.scanState.value != IdleState &&
            viewModel.scanState.value != LoadingState
        ) {
            // Final status update
            CleanerViewModel.publishStatus(viewModel)
            // Stop this watcher's own job
            viewModel.scanJob?.cancel()
            break
        }
        CleanerViewModel.publishStatus(viewModel)
        delay(1000)
    }
}
