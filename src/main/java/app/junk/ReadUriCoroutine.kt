/*
 * Loads a bitmap for a URI through the view model, passing the context's content resolver and a
 * BitmapStateSetter that puts the result into state.
 */
package app.junk

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.n1_2
import app.media2.BitmapStateSetter

class ReadUriCoroutine(
    private val owner: GroupedFileReviewViewModel,
    private val uri: Uri?,
    private val context: Context,
    private val state: n1_2
) {
    suspend fun run() {
        // A null uri throws NullPointerException before any loading starts.
        val target = uri!!
        val resolver = context.getContentResolver()
        val callback = BitmapStateSetter(state, 1) as (android.graphics.Bitmap?) -> Unit
        owner.loadBitmap(target, resolver, callback)
    }
}
