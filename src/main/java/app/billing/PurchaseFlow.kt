/*
 * Runs one purchase. It looks up the offering and subscription option through the PurchaseManager,
 * builds purchase parameters for the activity, and suspends until the purchase callbacks resume
 * the continuation with a Boolean. A missing offering or option logs a failure and returns false.
 * Any exception raised along the way is logged, sent as a purchase_failed analytics event, and
 * also returns false.
 */
package app.billing

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun purchaseFlow(
    manager: PurchaseManager,
    offeringId: String?, 
    subscriptionOptionId: String?, 
    activity: Activity
): Boolean {
    // The try covers the lookups as well, so if getOffering fails to fetch offerings, the flow
    // ends here with false rather than throwing to the caller.
    return try {
        // Get the offering and subscription option
        val offering = manager.getOffering(offeringId)
        // This return leaves the whole function with false and skips the catch branch.
        if (offering == null) {
            manager.logPurchaseFailure("Offering not found", offeringId)
            return false
        }
        val subscriptionOption = manager.findSubscriptionOption(offering, subscriptionOptionId)
        if (subscriptionOption == null) {
            manager.logPurchaseFailure("Subscription option not found", subscriptionOptionId = subscriptionOptionId)
            return false
        }
        
        // Create purchase parameters
        val purchaseParams = PurchaseParams.Builder(activity, subscriptionOption).build()
        
        // Launch the purchase and wait for its result
        suspendCancellableCoroutine<Boolean> { continuation ->
            Purchases.sharedInstance.purchaseWith(
                purchaseParams,
                PurchaseCallback(manager, continuation, 0),
                PurchaseCallback(manager, continuation, 1)
            )
        }
    } catch (e: Exception) {
        Log.e("PurchaseManager", "Purchase failed", e)
        // These fields match the ones logPurchaseFailure builds, but the message comes from the
        // exception and may be null.
        val purchaseFailureParams = Bundle().apply {
            putString("error_message", e.message)
            offeringId?.let { putString("offering_id", it) }
            subscriptionOptionId?.let { putString("subscription_option_id", it) }
        }
        manager.analytics.firebaseAnalytics.logEvent("purchase_failed", purchaseFailureParams)
        false
    }
}
