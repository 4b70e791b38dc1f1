/*
 * Deletes every selected file across all categories and groups, then, if any were removed, strips
 * them from the cached duplicate-file result and rebuilds the grouped map from the surviving paths
 * through groupFiles. onDone runs on the main dispatcher when nothing remains. The view model is
 * reset whether or not anything was deleted, and the number of deleted files is logged.
 */
package app.junk

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util5.ErrorReporter
import app.media2.FilterExcludedFiles
import app.files.size.GroupedSizeTask
import app.files.categories.UiState
import cleaner.CacheAction
import java.io.File

class DeleteSelectedFilesAction(
    private val viewModel: GroupedFileReviewViewModel,
    private val onDone: () -> Unit
) {
    suspend operator fun invoke() {
        // Collect all selected files
        val selectedFiles = viewModel.groupedResults.value.values.flatten().flatten()
            .filter { it.isSelected }
        // Attempt to delete each selected file
        val deletedFiles = mutableListOf<UiState>()
        // Files that are missing or fail to delete are skipped; only successes reach deletedFiles,
        // which drives the cache update, the rebuild and the logged count.
        for (file in selectedFiles) {
            val f = File(file.path)
            if (f.exists() && f.delete()) {
                deletedFiles.add(file)
            }
        }
        // This is empty when nothing was selected or every delete failed, and then the cache and
        // grouped map stay as they were.
        if (deletedFiles.isEmpty()) {
            ErrorReporter.report(
                Log.d(
                    "GroupedFileReviewViewModel",
                    "No files were deleted"
                )
            )
        } else {
            // Remove deleted files from results cache
            viewModel.junkResultStorage.updateResult(
                CacheAction.DUPLICATE_FILES,
                FilterExcludedFiles(1, deletedFiles)
            )
            // Update grouped results in UI by updating viewModel.groupedResults
            val updatedGroups =
                viewModel.groupedResults.value.values.flatten()
                    .map { group ->
                        group.filter { file -> deletedFiles.none { it.path == file.path } }
                            .map { File(it.path) }
                    }
                    .filter { it.isNotEmpty() }
            // groupFiles builds new entries from the files on disk, so sizes and dates are read
            // again, every entry starts unselected and categories are taken again from each
            // group's first file.
            viewModel.groupFiles(GroupedSizeTask(updatedGroups))
            // groupFiles is awaited, so this check sees the map it has already emitted.
            if (viewModel.groupedResults.value.values.flatten().isEmpty()) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    onDone()
                }
            } else
                ErrorReporter.report(
                    Log.d(
                        "GroupedFileReviewViewModel",
                        "Files left after deletion, ${viewModel.groupedResults.value.values.flatten()
                            .map { it.map { it.name } } } files remaining"

                    )
                )
        }
        viewModel.reset()

        // Analytics
        viewModel.analyticsUtil.logEvent(
            "junk_files_deleted",
            mapOf(
                "file_count" to deletedFiles.size.toString(),
                "junk_scan_kind" to CacheAction.DUPLICATE_FILES.name
            )
        )
    }
}
