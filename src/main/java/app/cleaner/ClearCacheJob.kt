/*
 * Removes the given URIs from the review groups and the selection, then saves the change and
 * refreshes the selection totals. The combined size is measured first because the entries are gone
 * after removal. Edits to the groups lock allGroups, while selection and notification calls run on
 * the main dispatcher.
 */
package app.cleaner

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun clearCacheJob(cache: ScanReviewViewModel, uris: List<Uri>, clearAll: Boolean) {
    val totalSelectedSize = synchronized(cache.allGroups) {
        cache.allGroups.flatten()
            .filter { it.uri in uris }
            .distinctBy { it.uri.path }
            .sumOf { it.fileSize.toLong() }
    }
    synchronized(cache.allGroups) {
        cache.allGroups.forEach { group -> group.removeAll { it.uri in uris } }
    }
    withContext(Dispatchers.Main) {
        cache.removeSelectedUris(uris)
    }
    ScanReviewViewModel.reloadGroups(cache)
    uris.mapNotNull { it.path }
        .chunked(500)
        .forEach { chunk ->
            withContext(Dispatchers.IO) { cache.saveGroups(chunk) }
        }
    withContext(Dispatchers.Main) {
        cache.updateSelectionState()
    }
    cache.viewModelScope.launch(Dispatchers.IO) {
        cache.calculateSelectedItemsSize()
    }
    // Show the cleaning notification only when requested
    if (clearAll) {
        withContext(Dispatchers.Main) {
            cache.showSideSheetLongCleaningNotification(totalSelectedSize)
        }
    }
    cache.selectedItems.clear()
}
