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
        // Any state other than ReadyState or LoadingState leaves everything unchanged.
        val scanner = viewModel.scanState.value
        if (scanner == ReadyState) {
            viewModel.reviewJob?.cancel()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                ProcessImagesJob(viewModel).run()
            }
            // LoadingState is set after the launches, so a second call takes the stop branch.
            viewModel.scanState.h(LoadingState)
            // The job is kept in statusJob so that the stop branch can cancel it.
            viewModel.statusJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                ImageComparisonJob(viewModel, null, null).run()
            }
        } else if (viewModel.scanState.value == LoadingState) {
            // Partial results found so far are published before the jobs stop.
            SideSheetHelpers.items = viewModel.lastResult?.groups?.pictures ?: emptyList()
            viewModel.statusJob?.cancel()
            viewModel.scanState.j(IdleState)
            viewModel.scanJob?.cancel()
            viewModel.statusLiveData.let { liveData ->
                liveData.value?.let { status ->
                    liveData.j(status.copy(CleanerStatus.SCANNED))
                }
            }
        }
    }
}
