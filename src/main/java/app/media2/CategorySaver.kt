/*
 * Publishes the grouped entries to the view model's categories flow, then recomputes the selected
 * total from them.
 */
package app.media2

import app.files.categories.UiState

class CategorySaver(private val files: List<UiState>, private val viewModel: JunkCleanerViewModel, val categoryMap: Map<String, List<UiState>>) {
    suspend operator fun invoke() {
        val calculateSize = files.size
        viewModel.categories.emit(categoryMap)
        viewModel.updateTotalSize(viewModel)
    }
}
