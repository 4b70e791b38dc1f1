/*
 * Small review-screen steps: two toasts built from string resources and the select-all flag
 * update.
 */
package app.cleaner

import android.util.Log
import android.widget.Toast
import ee.evralor.security.R

// The review screen's small main-thread steps, as the decompiled ShowGroupToastJob,
// ShowFavoritesToastJob and UpdateSelectAllJob do them.

/** Shows a short toast naming a file that was found in more than one group. */
internal fun showGroupToastJob(viewModel: ScanReviewViewModel, group: GroupEntry) {
    val context = viewModel.mediaScanner.context
    // The file name fills the string's placeholder; a group whose fileName is "IMG_1.jpg" shows
    // that name.
    Toast.makeText(context, context.getString(R.string.item_is_found_in_multiple_groups, group.fileName), Toast.LENGTH_SHORT).show()
}

/** Shows a short toast with the number of items just added to favorites. */
internal fun showFavoritesToastJob(viewModel: ScanReviewViewModel, items: List<String>) {
    val context = viewModel.mediaScanner.context
    // Only the count is shown: adding three items formats the text with 3.
    Toast.makeText(context, context.getString(R.string.added_to_favorites_item_s, items.size), Toast.LENGTH_SHORT).show()
}

/** Stores the select-all flag and logs the value read back. */
internal fun updateSelectAllJob(viewModel: ScanReviewViewModel, selected: Boolean): Int {
    // The select-all flag is kept in loadingState. The log reads it back after the assignment, so
    // it shows the value stored.
    viewModel.loadingState.value = selected
    return Log.d("ScanReviewViewModel", "Updated _isSelectedAll value: " + viewModel.loadingState.value)
}
