package selberix

/** A request to show the paywall from the scan screen; [title] is the paywall's heading. */
data class PaywallRequest(val title: String)
