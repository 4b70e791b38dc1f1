/*
 * Deletes one file given by a Uri, then removes it from the state the JunkCleanerViewModel keeps:
 * the stored scan result, the emitted categories map, the preview dialog's list and the total
 * size. The class is a suspend function of a CoroutineScope, so it runs inside a coroutine, and it
 * does not use the scope argument. Deletion comes first. On failure the method returns before any
 * state is touched, so the view model keeps the entry for a file still on disk. After the map is
 * emitted, the listener runs on the main dispatcher only when no items remain.
 */
package app.media2

import android.net.Uri
import android.util.Log
import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteFileAction(
    private val fileUri: Uri,
    private val viewModel: JunkCleanerViewModel,
    private val listener: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // toFile accepts only file-scheme Uris and throws for other schemes, so the caller must
        // pass a Uri that points at a local file.
        val file = fileUri.toFile()
        val deleted = if (file.exists()) {
            file.delete().also { success ->
                if (success) {
                    Log.d("FileReviewViewModel", "Deleted file: ${file.name}")
                } else {
                    Log.w("FileReviewViewModel", "Failed to delete file: ${file.name}")
                }
            }
        } else {
            file.name
            true // File does not exist, consider it deleted
        }

        if (deleted.not()) {
            Log.w("FileReviewViewModel", "Failed to delete file: ${file.name}")
            return
        }

        file.name


        // Remove the file from the stored scan result
        viewModel.category?.let {
            // The storage update is skipped when the view model has no category set.
            viewModel.junkResultStorage.updateResult(
                it, FileExclusionFilter(fileUri, 0),
            )
        }

        val oldMap = viewModel.categories.value
        // Remove the file from the categories map
        val newMap = oldMap.toMutableMap()
        // Find the first category containing the file and update it
        val containingKey = newMap.keys.firstOrNull { key ->
            newMap[key]?.any { it.path == fileUri.path } == true
        }
        // Only the first top-level list that holds the file loses it; files nested inside groups
        // are handled by the pass below.
        if (containingKey != null) {
            val newList = newMap[containingKey]?.filterNot { it.path == fileUri.path } ?: emptyList()
            newMap[containingKey] = newList
        }

        newMap.keys.toList().forEach { key ->
            val list = newMap[key] ?: emptyList()
            // Group sizes are summed again from the children that remain. For example, children of
            // 3 and 5 bytes with the 5-byte one deleted give size 3. A group whose children are
            // null keeps its old size, and groups left with no children are dropped.
            newMap[key] = list.map { item ->
                if (item.isGroup) {
                    val filteredChildren = item.children?.filterNot { it.path == fileUri.path }
                    val newSize = filteredChildren?.sumOf { it.size } ?: item.size
                    item.copy(children = filteredChildren, size = newSize)
                } else {
                    item
                }
            }.filterNot { item ->
                item.children.isNullOrEmpty() && item.isGroup
            }
        }

        // Categories left with no items are removed before emitting, so the empty check below only
        // sees categories that still hold entries.
        val filteredNewMap = newMap.filter { it.value.isNotEmpty() }
        filteredNewMap.size
        viewModel.categories.emit(filteredNewMap)

        // Notify the listener if no files are left
        if (viewModel.categories.value.values.flatten().isEmpty()) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                listener.invoke()
            }
        }

        // Also remove the file from the dialog state
        val dialogState = viewModel.previewController.previewState.value
        dialogState?.let {
            fileUri.path
            val oldFiles = it.second
            // Uris are compared by path rather than by equality, so the same file written as a
            // differently formed Uri still matches.
            val newFiles = oldFiles.filterNot { uri -> uri.path == fileUri.path }
            viewModel.previewController.previewState.value = Pair(it.first, newFiles)
        }

        viewModel.updateTotalSize()

        viewModel.analyticsUtil.logEvent(
            "junk_files_deleted",
            mapOf(
                "file_count" to 1.toString(),
                "junk_scan_kind" to (viewModel.category?.name ?: "unknown")
            )
        )
    }
}
