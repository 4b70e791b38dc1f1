/*
 * Sends an OpenUrlEvent for the given URI on the shared event channel.
 */
package app.consent

import android.net.Uri
import app.event.EventBus
import app.event.OpenUrlEvent

internal suspend fun OpenPolicyUriTask(uri: Uri) {
    val openUrlEvent = OpenUrlEvent(uri)
    EventBus.eventChannel.send(openUrlEvent)
}
