package app.cleaner

import app.collections.readonly.p_2

fun updateSelectionState(viewModel: ScanReviewViewModel) {
    // Holds the allGroups lock while reading; true only when every group is selected.
    viewModel.loadingState.setValue(synchronized(viewModel.allGroups) {
        p_2.N(viewModel.allGroups).all { it.selected }
    })
}
