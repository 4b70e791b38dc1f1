/*
 * Re-sorts every category's entries, and each directory's children, by the chosen option. It then
 * emits the result to the view model's categories flow.
 */
package app.media2

import app.media.SortOption

class SortCategoriesTask(private val viewModel: JunkCleanerViewModel, private val sortOrder: SortOption) {
    suspend operator fun invoke() {
        val currentValue = viewModel.categories.value
        val sortedSubCategoryFiles = currentValue.mapValues { (_, hiddenFiles) ->
            hiddenFiles.map { file ->
                val sortedSubCategoryFiles = file.children?.let { files ->
                    when (sortOrder) {
                        // Date and size put the newest or largest first, and a null modification
                        // time sorts last. Name sorts ascending in plain string order, so it is
                        // case-sensitive.
                        SortOption.SORT_DATE -> files.sortedByDescending { it.modifiedAt?.time }
                        SortOption.SORT_SIZE -> files.sortedByDescending { it.size }
                        SortOption.SORT_NAME -> files.sortedBy { it.name }
                    }
                }
                file.copy(children = sortedSubCategoryFiles)
            }.let { sortedFiles ->
                when (sortOrder) {
                    SortOption.SORT_DATE -> sortedFiles.sortedByDescending { it.modifiedAt?.time }
                    SortOption.SORT_SIZE -> sortedFiles.sortedByDescending { it.size }
                    SortOption.SORT_NAME -> sortedFiles.sortedBy { it.name }
                }
            }
        }
        viewModel.categories.emit(sortedSubCategoryFiles)
    }
}
