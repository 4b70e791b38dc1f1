/*
 * Applies one customer-info update to the app's premium state. An active "premium" entitlement
 * marks the store premium, sets the premium_user property to true and emits true through the
 * manager, while its absence also switches real-time protection off, sets the property to false
 * and emits false. Only a sandbox entitlement makes the job build and send a subscription event
 * through the manager, logging any non-success response.
 */
package app.billing

import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import ee.evralor.security.service.network.model.ServerResponseString

// ══════════════════════════════════════════════════════════════════════════════
// JOB CLASSES — same package as the callers (SubscriptionManager)
// ══════════════════════════════════════════════════════════════════════════════

// JOB 1 — Process premium state
class PremiumEventJob(private val manager: SubscriptionManager, private val customerInfo: CustomerInfo) {

    suspend fun run() {
        // An entitlement that exists but is inactive is treated the same as a missing one.
        val entitlement = customerInfo.entitlements["premium"]?.takeIf { it.isActive }
        // ── Update store + cache ──────────────────────────────────────────
        manager.store.setPremiumActive(entitlement != null)
        if (entitlement != null) {
            manager.preferences.setUserProperty("premium_user", "true")
            manager._premiumState.emit(true)

            // Analytics
            if (entitlement.isSandbox) sendEvent()
        } else {
            manager.flagStore.setRealTimeProtection(false)
            manager.preferences.setUserProperty("premium_user", "false")
            manager._premiumState.emit(false)
        }
    }

    private suspend fun sendEvent() {
        try {
            val event = manager.buildSubscriptionEvent(customerInfo)
            val response = manager.analytics.sendSubscriptionEvent(event)
            logResponse(response)
        } catch (e: Exception) {
            // Failures while building or sending the event are ignored
        }
    }

    private fun logResponse(response: ServerResponseString) {
        // Exceptions while reading the response fields are swallowed as well, so logging cannot
        // fail the job.
        try {
            if (response.status != "success") {
                Log.e("SubscriptionManager", "Failed to send subscription event: ${response.message}, ${response.errors}")
            }
        } catch (e: Exception) {
        }
    }
}
