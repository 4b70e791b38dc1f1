/*
 * Posts a ConfigLoadRequest for the given key to the shared event channel, suspending while the
 * channel cannot accept it.
 */
package app.startup2

import app.event.ConfigLoadRequest
import app.event.EventBus

class LoadConfigJob(private val key: String) {
    suspend operator fun invoke() {
        EventBus.eventChannel.send(
            ConfigLoadRequest(key = key)
        )
    }
}
