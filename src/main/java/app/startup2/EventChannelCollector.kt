/*
 * Passes each EventBus.eventState emission, cast to UiEvent, to handleUiEvent while collection
 * lasts.
 */
package app.startup2

import app.event.EventBus
import app.event.UiEvent
import ee.evralor.security.MainActivity

suspend fun MainActivity.collectEventChannel() {
    EventBus.eventState.collect { handleUiEvent(it as UiEvent) }
}
