/*
 * Wraps a supplier of the screen name, for paywall analytics.
 */
package app.paywall

/**
 * Gives the paywall analytics the screen the paywall is on. The name is read each time an event
 * is logged, so a later change of screen name is seen.
 */
class ScreenInfoProvider(private val screenName: () -> String) {
    /**
     * Calls the supplier on every read and builds a new Screen, so two reads can differ.
     */
    val currentScreen: Screen
        get() = Screen(screenName())

    /** The screen an event is logged for. */
    data class Screen(val name: String)
}
