/*
 * Builds a RevenueCat CustomerInfo with a single "premium" entitlement, for tests to pass to
 * SubscriptionManager.onReceived; premiumActive chooses both its active flag and its expiry.
 */
package app.billing

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.OwnershipType
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Store
import java.util.Date
import org.json.JSONObject

/** A RevenueCat customer as the billing service would send it, with the "premium" entitlement active or expired. */
fun customer(premiumActive: Boolean): CustomerInfo {
    val now = Date()
    // Active: expires one day later (86_400_000 ms = 24 h); expired: one millisecond before now,
    // so the dates always agree with the active flag.
    val premium = EntitlementInfo(
        "premium", premiumActive, true, PeriodType.NORMAL, now,
        now, if (premiumActive) Date(now.time + 86_400_000) else Date(now.time - 1), Store.PLAY_STORE,
        "monthly", null, false, null, null, OwnershipType.PURCHASED, JSONObject(),
    )
    // The raw JSON lists no entitlements; the premium state rests on the EntitlementInfos passed
    // in directly.
    return CustomerInfo(
        EntitlementInfos(mapOf("premium" to premium)), emptyMap(), emptyMap(), now, 3, now, "user-1", null, now,
        JSONObject("""{"subscriber":{"subscriptions":{},"non_subscriptions":{},"other_purchases":{},"entitlements":{}}}"""),
    )
}
