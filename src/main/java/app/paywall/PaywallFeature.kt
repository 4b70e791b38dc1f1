package app.paywall

/**
 * descriptionRes is optional; null gives the feature no description resource.
 */
data class PaywallFeature(
    val titleRes: Int,
    val descriptionRes: Int? = null,
    val specialIcon: Boolean = false
) {
    /** The form the Java feature lists call: the last argument flags defaulted parameters (2: no description). */
    constructor(titleRes: Int, descriptionRes: Int?, defaults: Int) :
        this(titleRes, if (defaults and 2 != 0) null else descriptionRes)
}
