package app.scan2

import kotlinx.coroutines.flow.first

/**
 * Starts the removal count the result screen shows: once the saved results have loaded, status
 * goes from null to 0, and removeScanResultJob adds one for each app removed after that.
 */
internal suspend fun ResultScanCollector(viewModel: ScanViewModel) {
    viewModel.repository.observeScanResults().first()
    if (viewModel.mutableStatus.value == null) viewModel.mutableStatus.emit(0)
}
