package app.cleaner

import app.ui.SideSheetHelpers
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshGroupsJob(cache: ScanReviewViewModel) {
    cache.allGroups.clear()
    withContext(Dispatchers.Main) {
        methodToId(cache)
    }
    // Rebuild the groups from the scanned items, one group per non-empty set
    val groupsData = SideSheetHelpers.items
    // A null item list leaves the groups empty. Empty sets are skipped.
    groupsData?.forEachIndexed { index, columnItems ->
        if (columnItems.isNotEmpty()) {
            val newItems = columnItems.map { item ->
                GroupEntry(
                    name = item.uri.lastPathSegment ?: "",
                    uri = item.uri,
                    fileSize = item.sizeBytes,
                    folder = item.albumName,
                    lastModified = item.dateTaken?.toLong()?.let { if (it > 0) Date(it) else null },
                    isHighlighted = false,
                    isChecked = false,
                    groupNumber = index,
                )
            }
            cache.allGroups.add(newItems.toMutableList())
        }
    }
    ScanReviewViewModel.reloadGroups(cache)
}
