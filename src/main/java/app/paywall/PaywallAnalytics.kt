/*
 * Writes paywall analytics through AnalyticsUtil. The suspend methods keep user properties (first
 * placement, view counters, last placement and feature set) as strings, reading each one and
 * writing it back. The event methods log maps built from the current screen name and
 * placementContext. Callers must set placementContext before the event methods run, and
 * paywallStartTime before purchase timing, because without a context no event is logged.
 */
package app.paywall

import android.util.Log
import app.analytics.AnalyticsUtil
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.stringPreferencesKey
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.SubscriptionOption

class PaywallAnalytics(
    val analyticsUtil: AnalyticsUtil,
    val screenInfo: ScreenInfoProvider,
    val scope: CoroutineScope
) {
    /**
     * Epoch milliseconds set by the caller when the paywall opens; trackPurchaseStarted subtracts
     * it from System.currentTimeMillis() to get time_to_purchase.
     */
    var paywallStartTime = 0L
    /**
     * Placement, trigger and optional previous screen attached to each logged event; while null,
     * trackEvent and trackPurchaseStarted return without logging.
     */
    var placementContext: PaywallContext? = null

    /**
     * Tracks the first paywall placement shown to the user
     */
    suspend fun trackPaywallOpen(placement: String) {
        // Check whether a first placement has already been stored
        val existingValue =
            analyticsUtil.getUserProperty("first_paywall_placement")
        // Only an absent property is written, so later calls keep the placement that was recorded
        // first.
        if (existingValue === null) {
            // First paywall shown: record its placement
            analyticsUtil.setUserProperty("first_paywall_placement", placement)
        }
    }

    /**
     * Updates the paywall view counters and last-seen user properties
     */
    suspend fun recordPaywallView(placement: String, featureSetId: String?) {
        // Get the current count from storage
        try {
            // Counts are stored as strings, so each increment reads and parses the value, then
            // writes it back.
            val currentCountStr =
                analyticsUtil.getUserProperty("paywall_shown_count")
            // A missing or non-numeric value counts as 0, so a stored "4" becomes "5" but "abc"
            // becomes "1".
            val currentCount = currentCountStr?.toIntOrNull() ?: 0
            analyticsUtil.setUserProperty(
                "paywall_shown_count",
                (currentCount + 1).toString()
            )

            // Per-placement view count
            val viewKey = stringPreferencesKey("paywall_views_" + placement).name
            // The key is paywall_views_ plus the placement, so placement onboarding uses
            // paywall_views_onboarding, giving one counter per placement.
            val countStr = analyticsUtil.getUserProperty(viewKey)
            val count = countStr?.toIntOrNull() ?: 0
            analyticsUtil.setUserProperty(viewKey, (count + 1).toString())

            // Store the last placement and feature set as user properties
            analyticsUtil.setUserProperty("last_paywall_placement", placement)

            // A null feature set id leaves the previous last_seen_feature_set in place rather than
            // clearing it.
            if (featureSetId !== null) {
                analyticsUtil.setUserProperty(
                    "last_seen_feature_set",
                    featureSetId
                )
            }
        } catch (e: Exception) {
            // Any failure is logged and swallowed: writes before the failing call stay, later
            // steps are skipped, and the caller sees no error.
            Log.e("PaywallAnalytics", "Error updating user properties", e)
        }
    }

    /**
     * Tracks screen view event with paywall context
     */
    fun trackEvent(eventName: String) {
        val context = placementContext ?: return
        val properties = mutableMapOf(
            "screen_name" to this.screenInfo.currentScreen.name,
            "placement" to context.placement,
            "trigger" to context.trigger
        )
        // previous_screen is added only when the context has one; otherwise the event has no such
        // key.
        context.previousScreen?.let {
            properties["previous_screen"] = it
        }

        analyticsUtil.logEvent(eventName, properties)
    }

    /**
     * Tracks purchase started event
     */
    fun trackPurchaseStarted(
        subscriptionOption: SubscriptionOption,
        offeringId: String?,
        featureSetId: String?
    ) {
        val subscriptionId = subscriptionOption.id
        // The subscription id is read first, but without a placement context nothing is logged.
        val context = placementContext ?: return
        // Elapsed milliseconds since paywallStartTime, sent as a string.
        val timeToPurchase = System.currentTimeMillis() - paywallStartTime

        // Prepare event properties map
        val properties =
            mutableMapOf(
                "screen_name" to this.screenInfo.currentScreen.name,
                "subscription_id" to subscriptionId,
                "offering_id" to (offeringId ?: ""),
                "time_to_purchase" to timeToPurchase.toString(),
                "feature_set" to (featureSetId ?: ""),
                "placement" to context.placement,
                "trigger" to context.trigger,
                "price" to (subscriptionOption.fullPricePhase?.price?.formatted
                    ?: ""),
                "currency" to (subscriptionOption.fullPricePhase?.price?.currencyCode
                    ?: ""),
                "period" to (subscriptionOption.billingPeriod?.unit?.toString()
                    ?: ""),
                "has_trial" to (subscriptionOption.freePhase != null).toString(),
                "has_intro_offer" to (subscriptionOption.introPhase != null).toString()
            )

        // Add discount information if applicable
        val introPricePhase: PricingPhase? = subscriptionOption.introPhase
        // Discount fields are added only when the option has an intro phase.
        if (introPricePhase != null) {
            properties["discounted_price"] =
                introPricePhase.price.formatted

            // Calculate and add discount percentage if available
            val fullPrice = subscriptionOption.fullPricePhase?.price?.amountMicros ?: 0L
            val introPrice = introPricePhase.price.amountMicros
            // A missing full-price phase gives 0, which skips the percentage and avoids dividing
            // by zero.
            if (fullPrice > 0L) {
                // Example: a full price of 10,000,000 micros and an intro price of 4,990,000 give
                // 5,010,000 / 10,000,000 * 100 = 50.1, which truncates to 50.
                val discountPercentage = ((fullPrice - introPrice).toFloat() / fullPrice * 100).toInt()
                properties["discount_percentage"] = discountPercentage.toString()
            }
        }

        // Add context information if available
        context.previousScreen?.let {
            properties["previous_screen"] = it
        }

        // Track the event
        analyticsUtil.logEvent(
            "paywall_purchase_started",
            properties
        )
    }
}
