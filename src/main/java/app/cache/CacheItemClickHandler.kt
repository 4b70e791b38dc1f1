/*
 * Acts as a click callback for one cache item, and the constructor used fixes what the click does.
 * Built with the view model first (kind 0), it stores the item's package name and cache size as
 * the pending dialog and logs the open in the view model's scope. Built with the item first (kind
 * 1), it toggles the item's selection.
 */
package app.cache

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CacheItemClickHandler private constructor(
    private val kind: Int,
    private val viewModel: CacheCleanViewModel,
    private val cacheItem: CacheItem
) : (CacheItem) -> Unit {

    constructor(viewModel: CacheCleanViewModel, cacheItem: CacheItem) : this(0, viewModel, cacheItem)

    constructor(cacheItem: CacheItem, viewModel: CacheCleanViewModel) : this(1, viewModel, cacheItem)

    override fun invoke(it: CacheItem) {
        // The item captured at construction is the one acted on; the invoke argument is not read.
        when (kind) {
            0 -> {
                val packageName = cacheItem.packageName

                viewModel.pendingDialog = Pair(packageName, cacheItem.cacheSize)

                viewModel.viewModelScope.launch {
                    logJunkCacheOpened(viewModel, packageName)
                }
            }

            else -> {
                // The flag, the selected list, the total size and the select-all state change
                // together, so the total is always recomputed from the updated selection.
                if (cacheItem.isSelected) {
                    cacheItem.isSelected = false
                    viewModel.selectedItems.remove(cacheItem)
                    viewModel.updateTotalSize()
                    viewModel.toggleSelectAll()
                } else {
                    cacheItem.isSelected = true
                    viewModel.selectedItems.add(cacheItem)
                    viewModel.updateTotalSize()
                    viewModel.toggleSelectAll()
                }
            }
        }
    }
}
