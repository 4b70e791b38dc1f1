/*
 * Keeps bitmaps per file URI in a concurrent map and the open preview as Compose state. remove
 * drops a URI's bitmap and also clears the preview when it showed that URI.
 */
package app.thumbnails

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The thumbnails of a review list, and the file whose preview is open (selectedUri, null when
 * none). Entries of deleted files are dropped on the store's own scope.
 */
class ThumbnailStore {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other work.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val selectedUri = mutableStateOf<Uri?>(null)

    private val thumbnails = ConcurrentHashMap<Uri, Bitmap>()

    fun remove(uri: Uri) {
        thumbnails.remove(uri)
        if (selectedUri.value == uri) {
            selectedUri.value = null
        }
    }
}
