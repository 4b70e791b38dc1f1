/*
 * Models the paywall's load lifecycle as a closed hierarchy, so an exhaustive when must handle
 * every state. The two objects are singletons compared by identity, and errors compare by their
 * exception.
 */
package billing.offerings

/**
 * What PaywallManager holds for the paywall: nothing asked yet, a load under way, the loaded
 * offering ([LoadedOffering]) or the failure of the last load.
 */
sealed class OfferingState

/** No load has been asked for, or the paywall was cleared. */
object PaywallIdle : OfferingState() {
    override fun toString(): String = "Idle"
}

/** Offerings are being fetched; further loads return early until this ends. */
object PaywallLoading : OfferingState() {
    override fun toString(): String = "Loading"
}

/** The last load failed; the manager retries it once the network is back. */
data class PaywallError(val exception: Exception) : OfferingState() {
    override fun toString(): String = "Error(exception=$exception)"
}
