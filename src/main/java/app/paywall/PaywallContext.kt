/*
 * Records a paywall's placement, trigger and, if known, the previous screen.
 */
package app.paywall

data class PaywallContext(
    val placement: String,
    val trigger: String,
    val previousScreen: String?
)
