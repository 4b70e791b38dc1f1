package app.scan2

internal suspend fun publishUiStateJob(viewModel: ScanViewModel) {
    // Only emits ContinueNavigation; no scan state changes here.
    viewModel.mutableNavigation.emit(ContinueNavigation)
}
