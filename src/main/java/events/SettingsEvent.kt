/*
 * Holds only the handled flag. Whoever acts on the event checks the flag first and then sets it to
 * true.
 */
package events

/**
 * A request from the settings screen to show the consent form again ("manage consent"). [handled] is set by the
 * first one to act on it, so the form is requested at most once per event.
 */
class SettingsEvent {
    @JvmField
    var handled: Boolean = false
}
