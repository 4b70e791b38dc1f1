/*
 * Collects repository scan results into a mode-0 ScanResultLoader and writes any exception's
 * message to the view model's error state.
 */
package app.scan2

internal suspend fun fetchScanResults(viewModel: ScanViewModel) {
    try {
        viewModel.repository
            .observeScanResults()
            .collect(ScanResultLoader(0, viewModel))
    } catch (e: Exception) {
        viewModel.error.value = "Error fetching scan results: ${e.message}"
    }
}
