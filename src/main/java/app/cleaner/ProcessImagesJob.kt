/*
 * Ends the image-processing phase of a ScanProgressViewModel and hands off to comparison. It
 * rebuilds duplicates from the thumbnail manager's cache; if nothing is found the scan goes idle.
 * Otherwise it logs analytics, cancels processingJob, starts the elapsed-time updater and
 * imageComparisonJob on Dispatchers.IO, and moves scanState to LoadingState. Both paths end with
 * publishStatus so the status item follows the new state.
 */
package app.cleaner

import androidx.lifecycle.viewModelScope
import cleaner.IdleState
import cleaner.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.metadata.FileHashLookup

suspend fun processImagesJob(j: ScanProgressViewModel) {
    // When progress is null, duplicates keeps whatever value it already had.
    j.progress?.run { j.duplicates = FileHashLookup(cache).hashToFileMap }
    val duplicateValues = j.duplicates

    if (duplicateValues.isNullOrEmpty()) {
        j.scanState.postValue(IdleState)
        ScanProgressViewModel.publishStatus(j)
        return
    }

    // Milliseconds from the scan's startTime up to now.
    val processingDuration = System.currentTimeMillis() - j.startTime
    val totalFiles = j.duplicates?.size ?: 0
    val accuracyLevel = j.settingsRepo.getAggregationMode().value
    val colorSensitivity = j.settingsRepo.getPrecisionMode()

    j.analyticsUtil.logEvent(
        "image_processing_completed",
        mapOf(
            "processing_duration" to processingDuration.toString(),
            "new_images_found" to totalFiles.toString(),
            "match_precision" to accuracyLevel.toString(),
            "color_match_sensitivity" to colorSensitivity.toString()
        )
    )

    j.processingJob?.cancel()

    j.discoveredFiles.postValue(null)
    j.endTime = System.currentTimeMillis()

    j.completionJob = j.viewModelScope.launch(Dispatchers.IO) {
        elapsedTimeUpdater(this, j)
    }

    j.scanState.postValue(LoadingState)

    j.statusJob = j.viewModelScope.launch(Dispatchers.IO) {
        imageComparisonJob(
            this, j,
            cacheInfo = null,
            levelPrecision = null
        )
    }

    ScanProgressViewModel.publishStatus(j)
}
