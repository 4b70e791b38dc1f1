package app.navigation

import android.net.Uri
import app.event.EventBus
import app.event.OpenUrlEvent

/** Asks MainActivity, through the event bus, to open a page outside the app. */
object ExternalUrlEvents {
    suspend fun send(uri: Uri) {
        EventBus.eventChannel.send(OpenUrlEvent(uri))
    }
}
