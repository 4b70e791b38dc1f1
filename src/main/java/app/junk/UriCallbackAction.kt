/*
 * Wraps a Uri callback as a no-argument action that passes the stored uri to callback. Mode 0, 1
 * and every other value do the same.
 */
package app.junk

import android.net.Uri

class UriCallbackAction(
    private val callback: (Uri) -> Unit,
    private val uri: Uri?,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // In every branch a null uri throws NullPointerException on invoke, not at construction.
        when (mode) {
            0 -> {
                val release = uri!!
                callback.invoke(release)
            }
            1 -> {
                val release = uri!!
                callback.invoke(release)
            }
            else -> {
                val release = uri!!
                callback.invoke(release)
            }
        }
    }
}
