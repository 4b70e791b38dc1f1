package events

import app.event.UiEvent

/** Sent through EventBus by consentSyncCoroutine (app/settings/ConsentSyncCoroutine.kt); carries nothing. */
class ConsentSyncEvent : UiEvent()
