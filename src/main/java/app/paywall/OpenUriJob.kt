/*
 * Parses the URL and sends it as an OpenUrlEvent on the EventBus channel, suspending while the
 * send waits.
 */
package app.paywall

import android.net.Uri
import app.event.EventBus
import app.event.OpenUrlEvent

suspend fun openUriJob(url: String) {
    val outgoing = EventBus.eventChannel
    val uri = Uri.parse(url)
    EventBus.eventChannel.send(OpenUrlEvent(uri = uri))
}
