/*
 * Asks the view model to refresh its AV promotion state.
 */
package app.scan2

internal suspend fun scanPollJob(viewModel: ScanViewModel) {
    viewModel.refreshAvPromotion()
}
