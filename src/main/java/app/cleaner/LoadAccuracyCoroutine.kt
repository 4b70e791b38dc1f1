/*
 * Reads the current accuracy and interval settings and picks the next step for each. It then sets
 * the scan state to loading and launches the image comparison on the IO dispatcher, keeping its
 * job in statusJob.
 */
package app.cleaner

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cleaner.LoadingState
import app.preferences.AccuracyLevel
import app.preferences.CacheInfo

class LoadAccuracyCoroutine(private val viewModel: CleanerViewModel) {
    // Restarts the comparison with the next looser accuracy and the next longer time range.
    suspend fun load() {
        // Precise becomes Average; any other level becomes Poor.
        val accuracyInfo = if (viewModel.settingsRepo.getAggregationMode() == AccuracyLevel.Precise) AccuracyLevel.Average else AccuracyLevel.Poor
        // OneDay becomes SevenDays; any other interval becomes AllTime. The chosen values go only
        // to the job and are not written back to settings.
        val cacheInfo = if (viewModel.settingsRepo.getResetInterval() == CacheInfo.OneDay) CacheInfo.SevenDays else CacheInfo.AllTime
        viewModel.scanState.value = LoadingState
        viewModel.statusJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            imageComparisonJob(this, viewModel, cacheInfo, accuracyInfo)
        }
    }
}
