/*
 * Holds paywall dialog state as an immutable value; every field has a default, so DialogState()
 * has no selected option or offering, empty texts, zero discount and FeatureListData.freeFeatures.
 */
package app.paywall

import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.models.SubscriptionOption

data class DialogState(
    val selectedOption: SubscriptionOption? = null,
    val ctaText: String = "",
    val paywallTitle: String = "",
    val showRestoreInProgress: Boolean = false,
    // paywall data
    val offering: Offering? = null,
    val paywallMetadata: PaywallMetadata? = null,
    val annualDiscountPercentage: Int = 0,
    val isSingleTimeOffer: Boolean = false,
    // feature set
    val featureSet: PaywallFeatureSet = FeatureListData.freeFeatures
)
