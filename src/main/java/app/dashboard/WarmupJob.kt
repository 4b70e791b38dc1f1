package app.dashboard

import dispatch.EventDispatcher
import dispatch.WarmupEvent

class WarmupJob {

    /**
     * Dispatches the single WarmupEvent and keeps no state.
     */
    suspend fun run() {
        EventDispatcher.dispatch(WarmupEvent)
    }
}
