/*
 * Small state updates on ScanProgressViewModel: setting the current item's status, starting the
 * image pass on IO, and publishing a key:value string.
 */
package app.cleaner

import android.util.Log
import androidx.lifecycle.viewModelScope
import cleaner.CleanerStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The progress screen's small main-thread steps, as the decompiled UpdateItemStatusJob,
// TimestampJob and PostKeyValueJob do them.

/** Replaces the status of the current CleanerItem and logs it. */
internal fun updateItemStatusJob(owner: ScanProgressViewModel, item: CleanerStatus): Int {
    val cleanerItem = owner.status.value
    // With no current item nothing is stored, but the status is still logged.
    if (cleanerItem != null) {
        // copy keeps every other field of the item and changes only its status.
        owner.status.value = cleanerItem.copy(status = item)
    }
    // The return value is the Int that Log.d gives back.
    return Log.d("CleanerViewModel", "updateItemStatus: $item")
}

/** Starts processImagesJob on IO in the view model's scope; it is not awaited. */
internal fun timestampJob(owner: ScanProgressViewModel) {
    // launch returns at once. processImagesJob runs later on an IO thread, and its outcome is not
    // reported back to this caller.
    owner.viewModelScope.launch(Dispatchers.IO) { processImagesJob(owner) }
}

/** Publishes "key:value" to duplicatesLiveData; key "a" and value "b" give "a:b". */
internal fun postKeyValueJob(owner: ScanProgressViewModel, key: String, value: String) {
    owner.duplicatesLiveData.value = "$key:$value"
}
