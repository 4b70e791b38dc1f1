/*
 * Turns a uri into one of two open events and posts it on the shared event channel; run is the
 * same call under another name.
 */
package app.media

import android.net.Uri
import app.event.EventBus
import app.event.OpenFileEvent
import app.event.OpenUrlEvent

/**
 * Hands a listed file to the system to open: a file path through the app's FileProvider
 * (OpenFileEvent), any other uri as it is (OpenUrlEvent).
 */
class ReleaseUriJob(private val uri: Uri) {

    suspend operator fun invoke() {
        val path = uri.path
        val event = if ((uri.scheme == null || uri.scheme == "file") && path != null) OpenFileEvent(path) else OpenUrlEvent(uri)
        EventBus.eventChannel.send(event)
    }

    suspend fun run() = invoke()
}
