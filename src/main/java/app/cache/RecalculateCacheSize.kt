/*
 * Re-measures one package's cache, writes the new size into the stored CACHE result, regroups the
 * list, refreshes the total and reports the change in a toast. It runs as a CoroutineScope
 * extension so that the toast and the error report can be launched on Main. Any exception thrown
 * on this path is logged, and showCacheError is posted for the package.
 */
package app.cache

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.files.size.CacheItemsTask
import app.util.SharedHelpers
import cleaner.CacheAction
import ee.evralor.security.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.recalculateCacheSize(viewModel: CacheReviewViewModel, packageName: String, oldSize: Long) {
    try {
        val newSize = viewModel.cacheUtils.getCacheSize(packageName)
        // If no CacheItemsTask is stored under CACHE, the function returns silently with no toast.
        val cacheInfo = viewModel.junkResultStorage.getResult(CacheAction.CACHE) as? CacheItemsTask ?: return
        // This snapshot is built from the read above, separately from updateResult, and only feeds
        // the regrouping.
        val updatedItems =
            cacheInfo.cacheItems.asSequence().map { item ->
                if (item.packageName == packageName) item.withCacheSize(newSize) else item
            }
                .toList()
        viewModel.junkResultStorage.updateResult(CacheAction.CACHE) { result ->
            if (result is CacheItemsTask) {
                CacheItemsTask(cacheItems = result.cacheItems.map { item ->
                    if (item.packageName == packageName) item.withCacheSize(newSize) else item
                })
            } else {
                result
            }
        }
        // Regrouping runs in its own viewModelScope coroutine, so it may finish after
        // updateTotalSize and the toast.
        viewModel.viewModelScope.launch {
            sortCacheAppsBySize(viewModel, CacheItemsTask(cacheItems = updatedItems))
        }
        viewModel.updateTotalSize()
        // For example, oldSize 50 MB and newSize 5 MB give freed 45 MB and the success message; a
        // newSize equal to or larger than oldSize gives the "no cache was freed" message.
        val freed = oldSize - newSize
        val message = if (freed > 0) {
            viewModel.context.getString(R.string.freed_cache_from, SharedHelpers.formatBytesToMbString(freed), packageName)
        } else {
            viewModel.context.getString(
                R.string.no_cache_was_freed_for_this_might_be_a_system_app_that_doesn_t_allow_cache_clearing,
                packageName
            )
        }
        launch(Dispatchers.Main) {
            viewModel.showToast(message)
        }
    } catch (e: Exception) {
        Log.e("CacheReviewViewModel", "Error recalculating cache size for package: $packageName", e)
        launch(Dispatchers.Main) {
            viewModel.showCacheError(packageName)
        }
    }
}
