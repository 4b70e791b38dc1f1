/*
 * Rebuilds the review groups from the scanned items in SideSheetHelpers after clearing the old
 * groups and the shown list. Each non-empty column becomes one mutable group of unselected
 * entries, and reloadGroups then runs on the new data.
 */
package app.cleaner

import app.ui.SideSheetHelpers
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshGroupsJob(cache: ScanReviewViewModel) {
    cache.allGroups.clear()
    withContext(Dispatchers.Main) {
        cache.itemsState.value = emptyList()
    }
    // Rebuild the groups from the scanned items, one group per non-empty set
    val groupsData = SideSheetHelpers.items
    groupsData?.forEachIndexed { index, columnItems ->
        if (columnItems.isNotEmpty()) {
            val newItems = columnItems.map { item ->
                GroupEntry(
                    fileName = item.uri.lastPathSegment ?: "",
                    uri = item.uri,
                    fileSize = item.sizeBytes.toDouble(),
                    albumName = item.albumName,
                    dateTaken = item.dateTaken?.toLong()?.let { if (it > 0) Date(it) else null },
                    isHeader = false,
                    selected = false,
                    groupId = index,
                )
            }
            cache.allGroups.add(newItems.toMutableList())
        }
    }
    ScanReviewViewModel.reloadGroups(cache)
}
