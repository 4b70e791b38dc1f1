package app.scan2

internal suspend fun fetchScanResults(viewModel: ScanViewModel) {
    try {
        viewModel.repository
            .scanResultsFlow()
            .collect(ScanResultLoader(0, viewModel))
    } catch (e: Exception) {
        // Any failure from the flow or the collector ends up in mutableError.
        viewModel.mutableError.postValue("Error fetching scan results: ${e.message}")
    }
}
