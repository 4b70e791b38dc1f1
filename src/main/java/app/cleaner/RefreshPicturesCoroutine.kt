/*
 * Toggles a scan based on scanState. From ready it starts processing and comparison on IO and
 * switches to loading. From loading it stops both jobs, goes idle and marks the status as scanned.
 * Any other state does nothing.
 */
package app.cleaner

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cleaner.CleanerStatus
import cleaner.IdleState
import cleaner.LoadingState
import cleaner.ReadyState
import app.ui.SideSheetHelpers

class RefreshPicturesCoroutine(private val viewModel: CleanerViewModel) {
    // Starts a scan when ready, or stops a running one and marks the status as scanned.
    suspend fun refresh() {
        val scanner = viewModel.scanState.value
        if (scanner == ReadyState) {
            viewModel.reviewJob?.cancel()
            // This job is not stored, so the stop branch does not cancel it.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                processImagesJob(viewModel)
            }
            viewModel.scanState.value = LoadingState
            viewModel.statusJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                // Passing null for both cache and accuracy runs the comparison without the
                // overrides that LoadAccuracyCoroutine supplies.
                imageComparisonJob(this, viewModel, null, null)
            }
        } else if (viewModel.scanState.value == LoadingState) {
            // The side sheet gets the similar-picture groups found so far, or an empty list when
            // there is no summary yet.
            SideSheetHelpers.items = viewModel.processingSummary?.groups?.similarPictures ?: emptyList()
            viewModel.statusJob?.cancel()
            viewModel.scanState.value = IdleState
            viewModel.scanJob?.cancel()
            // The status is changed only when it already holds a value; otherwise it stays null.
            viewModel.status.let { liveData ->
                liveData.value?.let { status ->
                    liveData.setValue(status.copy(CleanerStatus.SCANNED))
                }
            }
        }
    }
}
