package app.paywall

// Data class for error state
data class ErrorState(val message: String) : PaywallState() {
    /**
     * Prints as "Error(message=...)" instead of the default "ErrorState(...)".
     */
    override fun toString(): String = "Error(message=$message)"
}
