/*
 * Flattens the view model's photo groups into one display list: a header for each non-empty group,
 * an ad marker after every third header, and the group's photos only when its index is in
 * seenKeys. The list is built while holding the lock on allGroups and is then published to items
 * on the main dispatcher, so readers never see a partly built list.
 */
package app.cleaner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BuildGroupsCoroutine(private val viewModel: ScanReviewViewModel) {
    suspend fun build() {
        val itemList = ArrayList<MarkerBase>()
        synchronized(viewModel.allGroups) {
            var groupCount = 0
            viewModel.allGroups.withIndex().forEach { indexedGroup ->
                val index = indexedGroup.index
                val photoGroup = indexedGroup.value!!

                photoGroup.firstOrNull()?.let { firstPhoto ->
                    val totalSize = photoGroup.sumOf { it.fileSize }
                    val allSelected = photoGroup.none { !it.selected }
                    // The header reuses the first photo but carries the group's total size; it
                    // counts as selected only when no photo in the group is unselected, so an
                    // empty selection or a single unselected photo clears it.
                    val headerItem = firstPhoto.copy(fileSize = totalSize, selected = allSelected)

                    itemList.add(HeaderItem(headerItem))
                    groupCount++
                    // An ad slot follows every third group header.
                    if (groupCount % 3 == 0) {
                        itemList.add(AdMarker(index))
                    }
                }

                if (viewModel.seenKeys.contains(index)) {
                    val groupItems = photoGroup.map { entry ->
                        entry.copy()
                    }
                    itemList.addAll(groupItems.map { ContentItem(it) })
                }
            }

            // With fewer than three headers, the loop added no ad, so one is appended at the end,
            // keyed by the current list size.
            if (groupCount < 3) {
                itemList.add(AdMarker(itemList.size))
            }
        }

        withContext(Dispatchers.Main) {
            viewModel.items.value = itemList
        }
    }
}
