package app.settings

import android.net.Uri

import java.util.Objects

import app.event.EventBus
import app.event.OpenUrlEvent

/** Asks for [uri] to be opened. */
class UploadUriCoroutine(
    val uri: Uri,
) {
    /**
     * Only sends an OpenUrlEvent; nothing here opens the uri itself.
     */
    suspend fun run() {
        Objects.toString(uri)
        EventBus.eventChannel.send(OpenUrlEvent(uri))
    }
}
