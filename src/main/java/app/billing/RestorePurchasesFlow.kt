package app.billing

import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun restorePurchasesFlow(manager: PurchaseManager): Boolean {
    // Mode 2 turns a restore error into an exception handled below. Mode 3 resumes with the
    // restored CustomerInfo.
    return try {
        // Restore purchases and wait for the customer info
        val customerInfo = suspendCancellableCoroutine<CustomerInfo> { continuation ->
            Purchases.sharedInstance.restorePurchasesWith(
                ContinuationCallback(continuation, 2), 
                ContinuationCallback(continuation, 3)
            )
        }
        
        // Update premium status from the restored entitlements
        customerInfo.let {
            it.toString()
            val premiumEntitlement = it.entitlements["premium"]
            // A missing "premium" entitlement counts as inactive.
            val isPremiumActive = premiumEntitlement?.isActive == true
            // Writes false as well as true, so a restore can clear an earlier premium flag.
            manager.prefs.setPremiumActive(isPremiumActive)
            isPremiumActive
        }
    } catch (e: Exception) {
        // Log the exception message when purchase restoration fails
        Log.e("PurchaseManager", "Failed to restore purchases: $e")
        // On failure, reset premium status to inactive
        manager.prefs.setPremiumActive(false)
        // Any restore failure also leaves premium marked inactive.
        false
    }
}
