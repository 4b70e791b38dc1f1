/*
 * The states of the purchase button, modeled as singletons so screens compare them by identity.
 * Each toString returns the bare state name, so logs show "Loading" rather than an object hash.
 */
package app.paywall

/**
 * The state of the paywall's purchase button: idle, a purchase under way, purchased, or
 * [ErrorState] with its message. Open, so the variants beside it can extend it.
 */
abstract class PaywallState {
    /** Nothing is under way; the button is enabled once an option is selected. */
    object Idle : PaywallState() {
        override fun toString(): String = "Idle"
    }

    /** A purchase request was sent and its result has not come back yet. */
    object Loading : PaywallState() {
        override fun toString(): String = "Loading"
    }

    /** The purchase this paywall started went through. */
    object Purchased : PaywallState() {
        override fun toString(): String = "Purchased"
    }
}

/** The dialog's content state is [DialogState]; the screen reads it under this name. */
typealias PaywallUiState = DialogState
