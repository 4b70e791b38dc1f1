/*
 * Runs deleteItems with the view model's scanner context and turns any exception into a logged
 * null.
 */
package app.cleaner

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import media.MediaStoreHelper

/**
 * Deletes the selected images through MediaStoreHelper. The result is true or false once known,
 * and null while the user's approval is pending or when deletion threw.
 */
internal class DeleteFilesCoroutine(
    val viewModel: ScanReviewViewModel,
    val items: List<Uri>
) : suspend (CoroutineScope) -> Boolean? {

    override suspend fun invoke(scope: CoroutineScope): Boolean? =
        try {
            // A new ArrayList copy is passed, so later changes to items do not reach the helper.
            MediaStoreHelper.deleteItems(ArrayList(items), viewModel.mediaScanner.context)
        } catch (e: Exception) {
            Log.e("ScanReviewViewModel", "Error during deletion: " + e.message)
            null
        }
}
