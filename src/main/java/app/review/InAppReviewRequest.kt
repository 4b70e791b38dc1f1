package app.review

import app.event.EventBus
import app.event.UiEvent

/** Asks the activity (UiEventHandler) to show Play's in-app review card; Play decides whether it appears. */
object InAppReviewRequest : UiEvent() {
    suspend fun request() {
        EventBus.eventChannel.send(this)
    }
}
