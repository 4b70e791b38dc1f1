/*
 * Bridges the purchases SDK to the app's premium state. Each customer-info update, whether pushed
 * to onReceived or passed to dispatchCustomerInfo, runs a PremiumEventJob on the IO dispatcher of
 * the injected scope. That job reads this manager's stores and analytics service and emits into
 * _premiumState. Every SDK call here checks the companion's isConfigured flag first and reports
 * failure or false until it is true. A scans-since-subscribe counter is kept in the user
 * properties.
 */
package app.billing

import app.deviceapi.DeviceNetworkService as SubscriptionApi
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import ee.evralor.security.service.network.model.SubscriptionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.analytics.AnalyticsUtil
import app.continuation.AvSettingsRepository
import app.settings2.SettingsRepo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SubscriptionManager(
    val store: SettingsRepo,
    val flagStore: AvSettingsRepository,
    val preferences: AnalyticsUtil,
    val analytics: SubscriptionApi,
    val statusScope: CoroutineScope
) : UpdatedCustomerInfoListener {

    /**
     * It is public so PremiumEventJob can emit into it. It reads false until the first update is
     * processed.
     */
    val _premiumState = MutableStateFlow(false)
    val premiumState: StateFlow<Boolean> = _premiumState

    fun dispatchCustomerInfo(customerInfo: CustomerInfo) {
        // Each call launches a separate coroutine and nothing orders them, so overlapping updates
        // can finish in any order.
        statusScope.launch(Dispatchers.IO) {
            PremiumEventJob(this@SubscriptionManager, customerInfo).run()
        }
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        dispatchCustomerInfo(customerInfo)
    }

    internal suspend fun buildSubscriptionEvent(customerInfo: CustomerInfo): SubscriptionEvent {
        val nowMillis     = System.currentTimeMillis()
        // This throws when the key is missing; PremiumEventJob only calls here with an active
        // entitlement and catches any exception.
        val entitlement   = customerInfo.entitlements["premium"]
            ?: throw IllegalArgumentException("Entitlement not found")
        // listOfNotNull below turns a null user id into an empty list.
        val userId        = store.getUserId()

        return SubscriptionEvent(
            "1.0",
            SubscriptionEvent.Event(
                listOfNotNull(userId),
                "your_app_id",
                customerInfo.originalAppUserId,
                10.0,
                "US",
                "USD",
                "premium",
                listOf("premium"),
                if (entitlement.isSandbox) "SANDBOX" else "PRODUCTION",
                nowMillis,
                entitlement.expirationDate?.time,
                "event_id",
                false,
                null,
                customerInfo.originalAppUserId,
                entitlement.productIdentifier,
                entitlement.periodType.name,
                null,
                9.99,
                9.99,
                entitlement.productIdentifier,
                entitlement.latestPurchaseDate.time,
                entitlement.store.name,
                mapOf("attribute" to SubscriptionEvent.Event.SubscriberAttribute(nowMillis, "value")),
                85.0,
                10.0,
                "transaction_id",
                "INITIAL_PURCHASE"
            )
        )
    }

    fun fetchCustomerInfo(
        onSuccess: (customerInfo: CustomerInfo) -> Unit,
        onFailure: (String) -> Unit,
        cachePolicy: CacheFetchPolicy = CacheFetchPolicy.NOT_STALE_CACHED_OR_CURRENT
    ) {
        // Before configuration the failure callback runs synchronously and the SDK is not touched.
        if (!isConfigured) {
            onFailure("Purchases SDK not initialized yet.")
            return
        }
        Purchases.sharedInstance.getCustomerInfoWith(
            fetchPolicy = cachePolicy,
            onError = { error -> onFailure(error.message) },
            onSuccess = onSuccess
        )
    }

    /**
     * Whether the current offering has a free trial, which decides the after-scan promotion.
     * Before configuration there is nothing to offer; an SDK error is thrown to the caller.
     */
    suspend fun fetchOfferings(): Boolean {
        if (!isConfigured) {
            return false
        }
        // Wraps the callback API so the caller suspends until one callback resumes it; an SDK
        // error resumes with an exception.
        val offerings = suspendCoroutine { continuation ->
            Purchases.sharedInstance.getOfferingsWith(
                onError = { error -> continuation.resumeWithException(Exception(error.message)) },
                onSuccess = { offerings -> continuation.resume(offerings) }
            )
        }
        // This is true only if some package in the current offering has a subscription option with
        // a free phase. A null offering, package list or option list gives false.
        return offerings.current?.availablePackages?.any { pkg ->
            pkg.product.subscriptionOptions?.any { it.freePhase != null } == true
        } == true
    }

    /** Scans finished since the user subscribed, kept with the user properties. */
    suspend fun getScansSinceSubscribe(): Int =
        preferences.getUserProperty("scans_since_subscribe")?.toIntOrNull() ?: 0

    /**
     * The count is stored as a string; getScansSinceSubscribe reads an absent or unparsable value
     * back as 0.
     */
    fun setScansSinceSubscribe(count: Int) {
        preferences.setUserProperty("scans_since_subscribe", count.toString())
    }

    companion object {
        /**
         * The flag is shared by all instances, and none of the methods shown here set it.
         */
        var isConfigured = false

        suspend fun hasOfferings(): Boolean {
            if (!isConfigured) {
                return false
            }
            // Unlike fetchOfferings, an SDK error resolves to false instead of throwing, and
            // success only checks that a current offering exists.
            return suspendCoroutine { continuation ->
                Purchases.sharedInstance.getOfferingsWith(
                    onError = { continuation.resume(false) },
                    onSuccess = { offerings -> continuation.resume(offerings.current != null) }
                )
            }
        }
    }
}
