/*
 * Composition local holding the paywall manager. Reading it without a provider throws, and because
 * it is static, a new value recomposes the whole subtree.
 */
package app.paywall

import androidx.compose.runtime.staticCompositionLocalOf
import app.paywall3.PaywallManager

/** The paywall manager MainActivity provides to the screens that open the paywall. */
val LocalPaywallManager = staticCompositionLocalOf<PaywallManager> {
    throw IllegalStateException("PaywallManager not provided")
}
