/*
 * Deletes every item marked selected across the view model's categories, including selected
 * children inside groups, then prunes the deleted items from stored and displayed state. Before
 * any deletion it sends a full-screen ad event on the EventBus channel; that send may suspend
 * until the event is accepted. An item counts as deleted when it was removed or was already
 * missing, and items whose deletion failed stay in place. The scan result and the categories map
 * are updated only when something was deleted, and then the callback runs on the main dispatcher
 * if no items remain. The total size update, reset and analytics event happen in every case, with
 * file_count set to the number deleted.
 */
package app.media2

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.R
import app.event.EventBus
import app.event.ShowFullScreenAdEvent
import app.files.categories.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class DeleteJunkFilesAction(
    private val viewModel: JunkCleanerViewModel,
    private val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.eventChannel.send(ShowFullScreenAdEvent(R.string.ad_full_before_junk_id))
        val filesToDelete = mutableListOf<UiState>()

        // The current map is read once. A group that is itself selected is added along with its
        // selected children, so the group's own path is also tried for deletion.
        viewModel.categories.value.values.forEach { category ->
            // Add top-level selected files
            filesToDelete.addAll(category.filter { it.selected })

            // Add selected files from groups
            category.forEach { item ->
                if (item.isGroup) {
                    val selectedChildren = item.children?.filter { it.selected } ?: emptyList()
                    selectedChildren.size
                    filesToDelete.addAll(selectedChildren)
                }
            }
        }

        val deletedFiles = arrayListOf<UiState>()

        filesToDelete.forEach { fileToDelete ->
            val file = File(fileToDelete.path)
            // exists is checked before delete, so a failed delete of a present file falls through
            // to the last branch and is not recorded.
            if (file.exists() && file.delete()) {
                deletedFiles.add(fileToDelete)
                file.name
            } else if (!file.exists()) {
                // File doesn't exist, treat as deleted
                deletedFiles.add(fileToDelete)
                file.name
            } else {
                file.name
            }
        }

        if (deletedFiles.isNotEmpty().not()) {
            Log.d("FileReviewViewModel", "No files were deleted")
        } else {
            viewModel.category?.let {
                // Deleted items go in as FilterExcludedFiles kind 0, which, given a
                // FileListSizeTask, drops every file whose absolute path equals a deleted item's
                // path.
                viewModel.junkResultStorage.updateResult(
                    it, FilterExcludedFiles(0, deletedFiles),
                )
            }
            val oldMap = viewModel.categories.value
            val newMap = oldMap.toMutableMap()

            // The category is looked up in oldMap, which does not change, while edits pile up in
            // newMap, so several deletions in one category build on each other. For example,
            // deleting top-level A and child B of group G in the same category first removes A,
            // then removes B from G, and drops G if B was its only child.
            deletedFiles.forEach { deletedFile ->
                val category = oldMap.entries.firstOrNull { (_, list) ->
                    list.any {
                        it.path == deletedFile.path || it.children?.any { child -> child.path == deletedFile.path } == true
                    }
                }?.key

                if (category != null) {
                    newMap[category] =
                        newMap[category]?.filterNot { it.path == deletedFile.path } ?: emptyList()
                    newMap[category] = newMap[category]?.map { fileOrGroup ->
                        if (fileOrGroup.isGroup) {
                            fileOrGroup.copy(
                                children = fileOrGroup.children?.filterNot { it.path == deletedFile.path },
                            )
                        } else {
                            // If not a group, just return the file itself
                            fileOrGroup
                        }
                    }?.filterNot { fileOrGroup ->
                        // Remove groups that are left without children
                        fileOrGroup.children.isNullOrEmpty() && fileOrGroup.isGroup
                    } ?: emptyList()
                } else {
                    Log.w("FileReviewViewModel", "Could not find category for deleted file: ${deletedFile.path}")
                }
            }

            val filteredNewMap = newMap.filter { it.value.isNotEmpty() }
            filteredNewMap.size
            viewModel.categories.emit(filteredNewMap)

            if (viewModel.categories.value.values.flatten().isEmpty()) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    callback.invoke()
                }
            } else {
                val remainingCategories = viewModel.categories.value.values.flatten().map { it.name }
                Log.d("FileReviewViewModel", "Files remaining after deletion: $remainingCategories")
            }
        }

        viewModel.updateTotalSize()
        viewModel.reset()

        viewModel.analyticsUtil.logEvent(
            "junk_files_deleted",
            mapOf(
                "file_count" to deletedFiles.size.toString(),
                "junk_scan_kind" to (viewModel.category?.name ?: "unknown")
            )
        )
    }
}
