/*
 * Removes images from MediaStore in a way chosen by API level. On Android 11 and later,
 * deleteItems gives the system a delete request and returns null at once. On older systems it
 * calls deleteLegacy, which deletes uri by uri and reports whether all of them went.
 */
package media

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.intent.IntentSenderRequest100
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Deletes images from MediaStore for the similar-photos review. */
class MediaStoreHelper(val context: Context) {

    companion object {
        /**
         * From API 30 the user must approve: the delete request goes to the activity (request code
         * 100) and null is returned, the result coming back as a DeleteImagesResultEvent. Below
         * API 30 the files are deleted here.
         */
        @JvmStatic
        fun deleteItems(items: List<Uri>, context: Context): Boolean? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val deleteRequest = MediaStore.createDeleteRequest(context.contentResolver, items)
                // Sent from a new Main scope and not awaited, as DeleteImageCoroutine does.
                CoroutineScope(Dispatchers.Main).launch { IntentSenderRequest100(deleteRequest).invokeSuspend() }
                // launch on Dispatchers.Main only queues the block, so null is returned before the
                // request is sent.
                return null
            }
            return deleteLegacy(context, items)
        }

        /** True when every uri was deleted. */
        @JvmStatic
        fun deleteLegacy(context: Context, items: List<Uri>): Boolean {
            var allDeleted = true
            // Every uri is tried even after one fails. If the second of three matches no row, the
            // other two are still deleted and false is returned. An empty list returns true.
            for (uri in items) {
                try {
                    if (context.contentResolver.delete(uri, null, null) <= 0) allDeleted = false
                } catch (e: SecurityException) {
                    Log.e("MediaStoreHelper", "Not allowed to delete $uri", e)
                    allDeleted = false
                }
            }
            return allDeleted
        }
    }
}
