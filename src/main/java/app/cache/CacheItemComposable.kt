/*
 * Renders one list row by index, picking its shape from kind. When kind is 0, items must hold
 * CacheItem and state must be a CacheReviewViewModel. For any other kind, items must hold
 * MarkerBase entries and state must be a ScanReviewViewModel, and the row is chosen by marker
 * type. Each click handler is wrapped in remember, keyed on the view model plus the item, index or
 * marker, so the same lambda survives recomposition until a key changes.
 */
package app.cache

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import app.cleaner.AdMarker
import app.cleaner.ContentItem
import app.cleaner.HeaderItem
import app.cleaner.MarkerBase
import app.cleaner.ScanReviewViewModel
import app.files.size.CacheItem
import app.review.entry.EntryRow
import app.review.group.GroupHeader

class CacheItemComposable(
    val items: List<*>,
    val state: ViewModel,
    val kind: Int
) {
    @Composable
    fun Content(index: Int) {
        if (kind == 0) {
            // The unchecked casts throw ClassCastException if kind does not match the element
            // types in items or the view model type.
            val item = items[index] as CacheItem
            val viewModel = state as CacheReviewViewModel
            val onClick = remember(viewModel, item) {
                { _: String ->
                    viewModel.openAppInfo(item.packageName)
                }
            }
            val onLongPress = remember(item, viewModel) {
                { _: String ->
                    viewModel.recalculateCacheSize(item.packageName, item.cacheSize)
                }
            }
            CacheItemRow(item, onClick, onLongPress)
        } else {
            val markerItem = items[index] as MarkerBase
            val viewModel = state as ScanReviewViewModel
            when (markerItem) {
                is ContentItem -> {
                    val item = markerItem.entry
                    // Keyed on index, so the handler reports the row's position rather than the
                    // entry itself.
                    val onClick = remember(viewModel, index) {
                        { viewModel.onEntryClick(index) }
                    }
                    val onCheckedChange = remember(viewModel, index) {
                        { checked: Boolean -> viewModel.onEntryCheckedChange(index, checked) }
                    }
                    EntryRow(null, item, onClick, onCheckedChange)
                }

                is HeaderItem -> {
                    val group = markerItem.group
                    // groupId is used as a list index into allGroups; an out-of-range id yields 0
                    // selected and 0 total through getOrNull.
                    val selectedCount = viewModel.allGroups.getOrNull(group.groupId)?.count { it.selected } ?: 0
                    val totalCount = viewModel.allGroups.getOrNull(group.groupId)?.size ?: 0
                    val onClick = remember(viewModel, index) {
                        { viewModel.onGroupClick(index) }
                    }
                    val isExpanded = viewModel.expandedGroups.contains(group.groupId)
                    // Keyed on the marker and reading its groupId, unlike the other handlers here,
                    // which capture the row index.
                    val onExpandClick = remember(viewModel, markerItem) {
                        { viewModel.toggleGroupExpanded(markerItem.group.groupId) }
                    }
                    val onCheckedChange = remember(viewModel, index) {
                        { checked: Boolean -> viewModel.onGroupCheckedChange(index, checked) }
                    }
                    GroupHeader(group, selectedCount, totalCount, onClick, isExpanded, onExpandClick, onCheckedChange)
                }

                is AdMarker -> {
                }
            }
        }
    }
}
