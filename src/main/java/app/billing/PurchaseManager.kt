/*
 * Sits on RevenueCat's shared Purchases instance for the billing flows. It fetches offerings by
 * ID, searches an offering's packages for a subscription option, records premium status in
 * settings and analytics, and sends purchase_failed analytics events. When nothing is found,
 * getOffering and findSubscriptionOption log a failure event themselves before returning null.
 * Restore goes through restorePurchasesFlow, which reads prefs from this manager.
 */
package app.billing

import android.os.Bundle
import android.util.Log
import app.analytics.AnalyticsUtil
import app.campaign.CampaignDataManager
import app.settings2.SettingsRepo
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.SubscriptionOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

class PurchaseManager(
    val prefs: SettingsRepo,
    val analytics: AnalyticsUtil,
    val settings: CampaignDataManager
) {
    val scope = CoroutineScope(Dispatchers.IO)
    var configured = false

    init {
        // The decompiled init called FlowKt's one helper that takes a collector alone (ensureActive, which only
        // rethrows a ThrowingCollector's error) on kotlinx's no-op collector: it does nothing, so nothing is called.
    }

    /**
     * Suspends until getOfferingsWith answers. On error, ContinuationCallback mode 0 turns the
     * PurchasesError into an exception that reaches the caller; mode 1 resumes with the Offerings.
     * The lookup by ID in all returns null for a null or unknown ID.
     */
    suspend fun getOffering(offeringId: String?): Offering? {
        return suspendCancellableCoroutine<Offerings> { continuation ->
            Purchases.sharedInstance.getOfferingsWith(
                ContinuationCallback(continuation, 0),
                ContinuationCallback(continuation, 1)
            )
        }.all[offeringId].also { offering ->
            if (offering == null) {
                Log.e("PurchaseManager", "Offering not found for ID: $offeringId")
                logPurchaseFailure("Offering not found", offeringId)
            }
        }
    }

    fun findSubscriptionOption(
        offering: Offering,
        subscriptionOptionId: String?
    ): SubscriptionOption? {
        // Joins every package's subscription options into one list, and products with no options
        // add nothing. Example: packages with options [a, b], none, and [c] give [a, b, c].
        val subscriptionOptions = offering.availablePackages.flatMap { 
            it.product.subscriptionOptions ?: emptyList() 
        }
        
        // If the same option ID appears in more than one package, the earliest package wins.
        return subscriptionOptions.find { 
            it.id == subscriptionOptionId 
        }.also { option ->
            if (option == null) {
                Log.e("PurchaseManager", "Subscription option not found for ID: $subscriptionOptionId")
                val availableOptions = offering.availablePackages.flatMap { 
                    it.product.subscriptionOptions ?: emptyList() 
                }
                availableOptions.map { it.id }.toString()
                logPurchaseFailure("Subscription option not found", subscriptionOptionId = subscriptionOptionId)
            }
        }
    }

    /**
     * This only ever turns premium on. If the "premium" entitlement is missing or inactive, the
     * stored flag and the user property stay as they were.
     */
    suspend fun syncPremiumUser(customerInfo: CustomerInfo) {
        val premiumEntitlement = customerInfo.entitlements["premium"]
        if (premiumEntitlement != null && premiumEntitlement.isActive) {
            prefs.setPremiumActive(true)
            analytics.setUserProperty("premium_user", "true")
        }
    }

    /**
     * When offeringId or subscriptionOptionId is null, its key is left out of the event.
     */
    fun logPurchaseFailure(
        errorMessage: String,
        offeringId: String? = null,
        subscriptionOptionId: String? = null
    ) {
        val purchaseFailureParams = Bundle().apply {
            putString("error_message", errorMessage)
            offeringId?.let { putString("offering_id", it) }
            subscriptionOptionId?.let { putString("subscription_option_id", it) }
        }
        analytics.firebaseAnalytics.logEvent("purchase_failed", purchaseFailureParams)
    }

    /**
     * Restores the user's purchases; true when the "premium" entitlement comes back active.
     * Failures count as false.
     */
    suspend fun restorePurchases(): Boolean = restorePurchasesFlow(this)
}
