package app.paywall

import android.net.Uri
import app.event.EventBus
import app.event.OpenUrlEvent

/**
 * Parses the given string and sends an open-URL event.
 */
private suspend fun resolveUriCoroutine(uri: String) {
    val eventChannel = EventBus.eventChannel

    // Uri.parse does no validation, so even malformed strings get sent.
    val parsed = Uri.parse(uri)
    EventBus.eventChannel.send(OpenUrlEvent(parsed))
}
