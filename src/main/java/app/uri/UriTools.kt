package app.uri

import android.net.Uri

object UriTools {
    /** A short text for the uri: its last path segment, or the whole uri when it has none. */
    fun describe(uri: Uri): String = uri.lastPathSegment ?: uri.toString()
}
