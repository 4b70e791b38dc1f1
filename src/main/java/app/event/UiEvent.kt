package app.event

/** Base of every event sent through EventBus and handled by MainActivity.handleUiEvent. */
abstract class UiEvent
