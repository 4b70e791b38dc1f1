package app.paywall

/**
 * descriptionRes is optional; null gives the feature no description resource.
 */
data class PaywallFeature(
    val titleRes: Int,
    val descriptionRes: Int? = null,
    val specialIcon: Boolean = false
)
