/*
 * Sets loadingState true when every item in allGroups is selected, including when none exist.
 */
package app.cleaner

fun updateSelectionState(viewModel: ScanReviewViewModel) {
    viewModel.loadingState.setValue(synchronized(viewModel.allGroups) {
        viewModel.allGroups.flatten().all { it.selected }
    })
}
