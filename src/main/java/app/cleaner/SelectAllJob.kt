/*
 * Toggles selection across every group of a ScanReviewViewModel: if any entry is unselected, all
 * are selected; otherwise all are cleared. It then posts the new flag to loadingState and the
 * selected total size to navigationEvent, and reloads the groups.
 */
package app.cleaner

fun selectAllJob(viewModel: ScanReviewViewModel) {
    val allFilesFlat = viewModel.allGroups.flatten()

    // Determine new "select all" state
    val anyUnselected = allFilesFlat.any { !it.selected }
    val shouldSelectAll = allFilesFlat.isNotEmpty() && anyUnselected
    viewModel.loadingState.postValue(shouldSelectAll)

    // Apply selection state
    for (group in viewModel.allGroups) {
        for (entry in group) {
            entry.selected = shouldSelectAll
        }
    }

    val totalSize: Long =
        if (shouldSelectAll) {
            viewModel.allGroups.flatten().sumOf { it.fileSize.toLong() }
        } else {
            0L
        }
    viewModel.navigationEvent.postValue(totalSize)
    ScanReviewViewModel.reloadGroups(viewModel)
}
