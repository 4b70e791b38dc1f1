/*
 * Builds the junk cleaner's grouped entries from the cached scan result of one cleaner category.
 * Each scanned file becomes an entry, and a directory carries one level of non-excluded children.
 * A directory is dropped when none of its children remain. Entries are grouped by file category
 * and sorted largest first. They are then flagged in the view model's result map and passed to
 * CategorySaver, and all start selected when the category is removable.
 */
package app.media2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.files.size.FileListSizeTask
import app.files.TempFileScanner
import app.files.categories.UiState
import app.filetypes.categoryOf
import app.filetypes.fileCategory
import cleaner.CacheAction
import kotlinx.coroutines.launch
import java.util.Date

class CategoryLoader(private val viewModel: JunkCleanerViewModel, private val category: CacheAction, private val removable: Boolean) {
    suspend operator fun invoke() {
        // A missing result, or one that is not a FileListSizeTask, leaves the view model untouched
        // and does not change visibility.
        viewModel.junkResultStorage.getResult(category)?.let { task ->
            if (task is FileListSizeTask) {
                viewModel.updateVisibility(true)

                // Only directories whose filtered child list is empty yield null here, so
                // mapNotNull drops just those.
                val uiStates = task.files.mapNotNull { file ->
                        val category = file.fileCategory().categoryOf()
                        //when the file is a directory, map it's children to fileUi, leaving out excluded paths
                        val children =  if(file.isDirectory) file.listFiles()?.filter {f-> TempFileScanner.excludePatterns.none {it.matches(f.absolutePath) }}?.map {
                            // Children are listed one level deep: each has no parent name and no
                            // children of its own, and takes the parent's category.
                            UiState(
                                name = it.name,
                                file = Uri.fromFile(it),
                                category = category,
                                size = it.length().toDouble(),
                                path = it.absolutePath,
                                modifiedAt = Date(it.lastModified()),
                                type = it.fileCategory(),
                                parent = null,
                                selected = removable,
                                isDirectory = it.isDirectory,
                                children = null
                            )
                        } else null

                        // an empty directory is left out
                        if (children?.isEmpty() != true) {
                            // Plain files have null children and pass the check above, and so does
                            // a directory whose listFiles returns null, which then has no
                            // children.
                            val fileUi = UiState(
                                name = file.name,
                                file = Uri.fromFile(file),
                                category = category,
                                size = if (file.isDirectory && children != null) {
                                    // A directory's size is the sum of its kept children's
                                    // lengths, e.g. children of 10 and 20 bytes give 30.
                                    children.sumOf { it.size }
                                } else {
                                    file.length().toDouble()
                                },
                                path = file.absolutePath,
                                parent = file.parentFile?.name,
                                modifiedAt = Date(file.lastModified()),
                                type = file.fileCategory(),
                                selected = removable,
                                isDirectory = file.isDirectory,
                                children = children,
                            )
                            fileUi
                        } else {
                            null
                        }
                    }

            // Entries without a category are grouped under the key "other".
            var categoryMap = uiStates.groupBy { it.category ?: "other" }

            categoryMap = categoryMap.mapValues { (_, fileList) ->
                fileList.sortedByDescending { it.size }
            }

            // Each category that ended up with entries is marked true in the result map.
            viewModel.mutableResult.putAll(categoryMap.map {
                Pair(it.key, true)
            }.toMap())

            // The save is launched without waiting for it, so the visibility below can switch off
            // before the categories flow is updated.
            viewModel.viewModelScope.launch {
                CategorySaver(uiStates, viewModel, categoryMap).invoke()
            }

            viewModel.updateVisibility(false)
        }
    } ?: return
}
}
