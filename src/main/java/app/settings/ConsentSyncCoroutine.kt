/*
 * Sends a ConsentSyncEvent on the shared EventBus channel, suspending if the channel cannot take
 * it yet.
 */
package app.settings

import events.ConsentSyncEvent
import app.event.EventBus

suspend fun consentSyncCoroutine() {
    EventBus.eventChannel.send(ConsentSyncEvent())
}
