/*
 * Events of the paywall's lifecycle, sent over the UI event bus, plus the Paywall shape that
 * describes a placement for analytics. The open event carries its placement data, while view,
 * dismiss and reset are singletons without data.
 */
package app.paywall

import app.event.UiEvent

/** Where and why a paywall is opened, as analytics report it. */
interface Paywall {
    val placement: String
    val trigger: String
    val previousScreen: String?
}

/** Opens the paywall for placement, shown because of trigger, coming from previousScreen. */
data class PaywallOpenEvent(
    val placement: String,
    val trigger: String,
    val previousScreen: String?
) : UiEvent()

/** The paywall opened by the last [PaywallOpenEvent] is on screen. */
object PaywallViewEvent : UiEvent()

/** The user closed the paywall without buying. */
object PaywallDismissEvent : UiEvent()

/** Clears the paywall's closing flag, so it can be shown again. */
object PaywallResetEvent : UiEvent()
