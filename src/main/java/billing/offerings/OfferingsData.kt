/*
 * Groups paywall details: annual discount percentage, single-time and trial flags, optional
 * metadata.
 */
package billing.offerings

import app.paywall.PaywallMetadata

data class OfferingsData(
    val annualDiscountPercentage: Int,
    val isSingleTimeOffer: Boolean,
    val isTrialAvailable: Boolean,
    val metadata: PaywallMetadata?
)
