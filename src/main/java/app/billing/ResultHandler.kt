/*
 * Routes one callback result by type to an optional forwarding callback. Type 0 logs a
 * PurchasesError and forwards its message, or "Unknown error" if there is none. Type 1 forwards
 * the CustomerInfo. Any other type casts the result to e_2.
 */
package app.billing

import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import z8.a_2
import z8.b
import z8.c_2
import z8.d_2
import z8.e_2

internal class ResultHandler(
    private val type: Int,
    private val callback: ((Any?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                // Each branch casts the result without a check, so a result of the wrong class
                // throws ClassCastException.
                val error = result as PurchasesError
                Log.e("SubscriptionManager", "Failed to get customer info: $error")
                // Types 0 and 1 need a non-null callback and throw on null; the other branch
                // tolerates a null callback.
                callback!!.invoke(error.message ?: "Unknown error")
            }
            1 -> {
                val customerInfo = result as CustomerInfo
                callback!!.invoke(customerInfo)
            }
            else -> {
                // Only the d_2 state is forwarded; the other states are ignored
                when (val usageResult = result as e_2) {
                    is c_2 -> { }
                    is d_2 -> callback?.invoke(usageResult)
                    is b -> { }
                    is a_2 -> { }
                }
            }
        }
    }
}
