package app.paywall

/**
 * Clears the view model's error state.
 */
suspend fun flowCollectionCoroutine(viewModel: PaywallViewModel) {
    // Null is the no-error value, so collectors see the error cleared.
    viewModel.errorState.emit(null)
}
