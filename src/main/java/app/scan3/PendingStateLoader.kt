/*
 * Stores fetched subscription offerings in scanCompleted, or null when fetching throws.
 */
package app.scan3

suspend fun pendingStateLoader(viewModel: ScanViewModel) {
    viewModel.scanCompleted =
        try { viewModel.subscriptionManager.fetchOfferings() }
        catch (e: Exception) { null }
}
