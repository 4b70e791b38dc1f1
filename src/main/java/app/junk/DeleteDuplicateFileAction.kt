/*
 * Deletes one file named by a URI, then removes it from the thumbnail store, the cached
 * duplicate-file result and the view model's grouped map, which is re-emitted without it. It then
 * logs the deleted size and, if no files remain in any category, runs the callback. If the file is
 * missing or cannot be deleted, it reports a warning and returns before changing any state.
 */
package app.junk

import android.net.Uri
import android.util.Log
import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util5.ErrorReporter
import app.media2.FileExclusionFilter
import cleaner.CacheAction
import java.io.File

class DeleteDuplicateFileAction(
    private val uri: Uri,
    private val viewModel: GroupedFileReviewViewModel,
    private val callback: UriSelectionAction
) {
    suspend operator fun invoke() {
        // A URI with no scheme is taken as a bare path and rebuilt with Uri.fromFile, so that
        // toFile, which accepts only file-scheme URIs, can convert it.
        val file = if (uri.scheme == null)
            Uri.fromFile(File(uri.path!!)).toFile()
        else
            uri.toFile()

        // Read before deletion
        val fileSize = file.length()
        if (!file.exists() || !file.delete()) {
            ErrorReporter.report(
                Log.w("GroupedFileReviewViewModel", "Failed to delete file for URI: $uri")
            )
            return
        }

        // Remove from thumbnail cache
        val thumbnailStore = viewModel.thumbnailStore
        // Removal runs in the thumbnail store's own scope and is not awaited, so the steps below
        // do not wait for it.
        thumbnailStore.scope.launch {
            thumbnailStore.remove(uri)
        }

        // Remove from result cache
        viewModel.junkResultStorage.updateResult(
            CacheAction.DUPLICATE_FILES,
            FileExclusionFilter(uri, 1)
        )

        // Update UI state
        val currentGrouped = viewModel.groupedResults.value.toMutableMap()
        // Files are matched by path, not by URI, and only the first category holding that path is
        // edited.
        val key = currentGrouped.keys.firstOrNull { key ->
            currentGrouped[key]?.any { group -> group.any { it.path == uri.path } } == true
        }
        if (key != null) {
            // The file is dropped from every group in that category, and groups left empty are
            // removed, e.g. [[a],[b,c]] minus a becomes [[b,c]].
            currentGrouped[key] = currentGrouped[key]?.map { group ->
                group.filter { it.path != uri.path }
            }?.filter { it.isNotEmpty() } ?: emptyList()
        }
        // Categories left with no groups are dropped before emitting.
        val updatedGrouped = currentGrouped.filterValues { it.isNotEmpty() }
        viewModel.groupedResults.emit(updatedGrouped)

        // Analytics
        viewModel.analyticsUtil.logEvent(
            "junk_file_deleted",
            mapOf(
                "file_size" to fileSize.toString(),
                "junk_scan_kind" to CacheAction.DUPLICATE_FILES.name
            )
        )

        // Check if all categories are empty
        if (viewModel.groupedResults.value.values.flatten().isEmpty())
            // The callback is launched in the view model scope on the main dispatcher and is not
            // awaited.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                callback()
            }
    }
}
