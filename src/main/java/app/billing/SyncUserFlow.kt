package app.billing

import app.campaign.writeKey
import app.settings3.ConsentKeys
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.syncAttributesAndOfferingsIfNeededWith

/**
 * Stores RevenueCat's app user ID, links the given Firebase app instance ID with
 * RevenueCat and analytics, then syncs attributes and offerings.
 * 
 * @param userId The Firebase app instance ID. If null, only the sync runs.
 */
suspend fun syncUserFlow(userId: String?, manager: PurchaseManager) {
    // A null userId skips storing the app user ID and linking Firebase; the sync below still runs.
    userId?.let { firebaseUserId ->
        // Read RevenueCat's app user ID
        val appUserId = Purchases.sharedInstance.appUserID
        
        // Store the user ID for future reference
        writeKey(
            manager.prefs.dataStore,
            ConsentKeys.APP_USER_ID,
            appUserId
        )
        
        // Link RevenueCat with Firebase
        Purchases.sharedInstance.setFirebaseAppInstanceID(firebaseUserId)
        
        // Update analytics with the new user ID
        manager.analytics.setUserProperty("app_fb_user_id", firebaseUserId)
    }
    
    // Both callbacks discard their argument. This call returns without waiting for the sync to
    // finish.
    Purchases.sharedInstance.syncAttributesAndOfferingsIfNeededWith(
        { _ -> },
        { _ -> }
    )
}
