/*
 * Posts the summed fileSize of selected entries to navigationEvent, counting each uri.path only
 * once.
 */
package app.cleaner

fun selectedSizeJob(viewModel: ScanReviewViewModel) {
    val filteredList =
        viewModel.allGroups.flatten().filter { it.selected }
            .distinctBy { it.uri.path }

    val totalSize = filteredList.sumOf { it.fileSize.toLong() }
    viewModel.navigationEvent.postValue(totalSize)
}
