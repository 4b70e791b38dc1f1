/*
 * Marks an offering as loaded, carrying the RevenueCat Offering with its metadata.
 */
package billing.offerings

import com.revenuecat.purchases.Offering

data class LoadedOffering(
    val offering: Offering,
    val metadata: OfferingsData
) : OfferingState() {
    override fun toString(): String = "Loaded(offering=$offering, metadata=$metadata)"
}
