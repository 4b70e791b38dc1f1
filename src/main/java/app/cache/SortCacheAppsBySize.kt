/*
 * Buckets cache items into size groups, sorts each group from largest cache to smallest, and emits
 * them keyed by group name in enum declaration order. A null item list yields an empty map, but
 * BELOW_10MB is still emitted, with an empty list.
 */
package app.cache

import app.files.size.CacheItem
import app.files.size.CacheItemsTask
import java.util.SortedMap

internal suspend fun sortCacheAppsBySize(viewModel: CacheReviewViewModel, cacheInfo: CacheItemsTask) {
    val grouped2: kotlin.collections.Map<SizeGroup, kotlin.collections.List<CacheItem>>
    // 10 × 1024 × 1024 = 10,485,760 bytes.
    val tenMbBytes = 10 * 1024 * 1024

    val groupedList: Map<SizeGroup, List<CacheItem>> = cacheInfo.cacheItems
        ?.asSequence()
        ?.map { item ->
            val group = when {
                // Size is checked before the system flag, so a 4 MB system app lands in
                // BELOW_10MB, while a 40 MB system app lands in SYSTEM_APPS.
                item.cacheSize < tenMbBytes -> SizeGroup.BELOW_10MB
                item.isSystemApp -> SizeGroup.SYSTEM_APPS
                else -> SizeGroup.NON_SYSTEM_APPS
            }
            group to item
        }
        ?.groupBy({ it.first }, { it.second })
        ?.mapValues { entry ->
            entry.value.sortedByDescending { it.cacheSize }
        }
        ?: emptyMap()

    // Items under 10 MB from every group are pooled into BELOW_10MB
    val smallApps: List<CacheItem> = groupedList.values
        .flatMap { it }
        .asSequence()
        .filter { it.cacheSize < tenMbBytes }
        .toList()

    // Remaining groups keep only items of at least 10 MB, leaving their descending order intact.
    grouped2 = groupedList.mapValues { entry ->
        entry.value.asSequence().filter { it.cacheSize >= tenMbBytes }.toList()
    }

    // Reassign BELOW_10MB group to smallApps
    val mutableGroup = grouped2.toMutableMap()
    // Setting BELOW_10MB unconditionally means that key is always present, even when it is empty.
    mutableGroup[SizeGroup.BELOW_10MB] = smallApps

    val java: SortedMap<SizeGroup, List<CacheItem>> = mutableGroup
        .toSortedMap(compareBy<SizeGroup> { it.ordinal })

    // mapKeys keeps the sorted iteration order, so the screen shows groups in enum order.
    viewModel._groupedItems.emit(java.mapKeys { it.key.name })
}
