/*
 * Deletes one image and updates the review view model with the outcome. The image's uri becomes
 * the only entry in pendingDeleteUris. On newer systems a delete request goes to the user through
 * a Main-thread coroutine and the result stays unknown here. Otherwise the file is deleted
 * directly: success updates the selection, and failure logs, switches selection mode back on and
 * clears the pending list.
 */
package app.cleaner

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.intent.IntentSenderRequest99
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.MediaStoreHelper as MediaDeleter
import java.util.Objects

internal class DeleteImageCoroutine(
    val viewModel: ScanReviewViewModel,
    val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing first leaves the single uri as the whole pending list.
        viewModel.pendingDeleteUris.clear()

        val items = viewModel.pendingDeleteUris
        items.add(uri)
        val deleter = viewModel.mediaScanner
        val context = deleter.context as Context

        // From Android 11 on the user has to approve the deletion, so the result is unknown here.
        val deleted: Boolean?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val deleteRequest = MediaStore.createDeleteRequest(context.contentResolver, listOf(uri))
            deleted = null
            // The new scope is not a child of the caller's scope, so cancelling the caller does
            // not cancel the request.
            CoroutineScope(Dispatchers.Main).launch { IntentSenderRequest99(deleteRequest).invokeSuspend() }
        } else {
            deleted = MediaDeleter.deleteLegacy(context, listOf(uri))
        }

        when (deleted) {
            true -> {
                Objects.toString(uri)
                viewModel.applySelectionAsync(listOf(uri), false)
            }
            false -> {
                Log.e("ScanReviewViewModel", "Failed to delete image from storage: $uri")
                viewModel.selectionModeState.value = true
                items.clear()
            }
            // The deletion awaits approval, so neither the selection nor the pending list changes
            // yet.
            null -> {}
        }
    }
}
