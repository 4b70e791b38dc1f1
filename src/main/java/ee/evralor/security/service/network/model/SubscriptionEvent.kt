/*
 * Holds a subscription event as immutable data classes: a wrapper with an API version string
 * around a nested Event carrying purchase, price, store and entitlement details. Only
 * expiration_at_ms, offer_code and presented_offering_id may be null. Every other property must be
 * supplied when an instance is built.
 */
package ee.evralor.security.service.network.model

data class SubscriptionEvent(
    val api_version: String,
    val event: Event,
) {
    /**
     * Times are kept as millisecond Long values, and prices and percentages as Double.
     */
    data class Event(
        val aliases: List<String>,
        val app_id: String,
        val app_user_id: String,
        val commission_percentage: Double,
        val country_code: String,
        val currency: String,
        val entitlement_id: String,
        val entitlement_ids: List<String>,
        val environment: String,
        val event_timestamp_ms: Long,
        val expiration_at_ms: Long?,
        val id: String,
        val is_family_share: Boolean,
        val offer_code: String?,
        val original_app_user_id: String,
        val original_transaction_id: String,
        val period_type: String,
        val presented_offering_id: String?,
        val price: Double,
        val price_in_purchased_currency: Double,
        val product_id: String,
        val purchased_at_ms: Long,
        val store: String,
        val subscriber_attributes: Map<String, SubscriberAttribute>,
        val takehome_percentage: Double,
        val tax_percentage: Double,
        val transaction_id: String,
        val type: String
    ) {
        /**
         * Pairs a string value with its own update time in milliseconds, keyed by attribute name
         * in subscriber_attributes.
         */
        data class SubscriberAttribute(
            val updated_at_ms: Long,
            val value: String
        )
    }
}
