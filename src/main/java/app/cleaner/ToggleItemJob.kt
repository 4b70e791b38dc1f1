package app.cleaner

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Toggles the row at index in itemsState. A missing list or an out-of-range index only logs and
 * returns, so nothing is reloaded.
 */
suspend fun toggleItemJob(viewModel: ScanReviewViewModel, index: Int) {
    val flattenedList = viewModel.itemsState.value
    val item = flattenedList?.getOrNull(index)
    val fileCounts = mutableMapOf<String, Int>()
    if (item == null) {
        // Handle null case
        Log.d("ScanReviewViewModel", "Item at index $index not found in the flattened list.")
        return
    }

    when (item) {
        is ContentItem -> {
            // Every entry with the same uri is flipped in all groups, so copies of one file stay
            // in sync.
            viewModel.allGroups.forEach { group ->
                val matchingEntries = group.filter { it.uri == item.entry.uri }

                // Process the matching entries
                matchingEntries.forEach { entry ->
                    entry.selected = !entry.selected

                    // Update the fileCounts map, making sure to update the actual map
                    val key = entry.uri.path ?: (entry.fileName)
                    // Counts are keyed by path, or fileName when the path is null. They live only
                    // for this call, so each extra copy after the first shows a toast: three
                    // copies give two toasts.
                    val currentCount = fileCounts.getOrDefault(key, 0)
                    fileCounts[entry.uri.path
                        ?: (entry.fileName)] = currentCount + 1

                    // Check if the count exceeds 1, then show group toast
                    if (currentCount + 1 > 1) {
                        // The toast must run on the main thread.
                        withContext(Dispatchers.Main) {
                            showGroupToastJob(viewModel, entry)
                        }
                    }
                }
            }
        }

        is HeaderItem -> {
            // groupId is read as a position in allGroups, so it only finds the right group when
            // the two match.
            val groupIndex = item.group.groupId
            // Use getOrNull to prevent a crash if the index is out of bounds
            val group = viewModel.allGroups.getOrNull(groupIndex)

            if (group != null) {
                // If every entry is selected, deselect the whole group; otherwise select all of it.
                val isGroupSelected = group.all { it.selected }
                group.forEach { it.selected = !isGroupSelected }
                // Log a confirmation message
                Log.d(
                    "ScanReviewViewModel",
                    "Toggled selection for entire group with groupId: $groupIndex, new selected state: ${!isGroupSelected}"
                )
            } else {
                Log.d(
                    "ScanReviewViewModel",
                    "No corresponding group found for header with groupId: $groupIndex"
                )
            }
        }

        else -> {
            // This case handles any other types
            Log.d("ScanReviewViewModel", "Unsupported item type found at index $index")
        }
    }

    // all() is true for empty groups, so an empty list reports everything selected.
    val allSelected = viewModel.allGroups.flatten().all { it.selected }

    withContext(Dispatchers.Main) {
        updateSelectAllJob(viewModel, allSelected)
    }
    // The size is recomputed in a separate coroutine and may finish after reloadGroups below.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        selectedSizeJob(viewModel)
    }
    ScanReviewViewModel.reloadGroups(viewModel)
}
