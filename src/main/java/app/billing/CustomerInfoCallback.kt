/*
 * Adapts a CustomerInfo callback to the given SubscriptionManager: mode 0 and every other mode
 * alike pass the received customer info to dispatchCustomerInfo.
 */
package app.billing

import com.revenuecat.purchases.CustomerInfo

class CustomerInfoCallback(
    private val handler: SubscriptionManager,
    private val mode: Int
) : (@kotlin.ParameterName(name = "customerInfo") CustomerInfo) -> Unit {
    override fun invoke(customerInfo: CustomerInfo) {
        when (mode) {
            0 -> handler.dispatchCustomerInfo(customerInfo)
            else -> handler.dispatchCustomerInfo(customerInfo) // default case
        }
    }
}
