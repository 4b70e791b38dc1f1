/*
 * Starts a scan by recording startTime and then launching, on the IO dispatcher, the elapsed-time
 * ticker, the image scan and the state watcher, storing each job in the view model. startTime must
 * be set before the ticker reads it. Between launches it emits whether Average aggregation is
 * paired with a one-day reset interval.
 */
package app.cleaner

import app.preferences.AccuracyLevel
import app.preferences.CacheInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal suspend fun startMonitorJob(viewModel: CleanerViewModel, isPostDeleteScan: Boolean) {
    viewModel.startTime = System.currentTimeMillis()

    viewModel.processingJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
        elapsedTimerJob(viewModel)
    }

    viewModel.reviewJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
        imageScanJob(this, viewModel, isPostDeleteScan)
    }
    viewModel.copyrightViolationFlow.emit(
        viewModel.settingsRepo.getAggregationMode() == AccuracyLevel.Average &&
                viewModel.settingsRepo.getResetInterval() == CacheInfo.OneDay
    )

    viewModel.scanJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
        stateWatcherJob(viewModel)
    }
}
