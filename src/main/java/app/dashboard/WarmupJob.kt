/*
 * Posts FinishActivityEvent on the shared EventBus channel; send may suspend until the event is
 * accepted.
 */
package app.dashboard

import app.event.EventBus
import app.event.FinishActivityEvent

class WarmupJob {

    suspend fun run() {
        EventBus.eventChannel.send(FinishActivityEvent)
    }
}
