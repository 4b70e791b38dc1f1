/*
 * Settles a Boolean continuation from an offerings request. Mode 0 treats the result as a
 * PurchasesError, logs it and fails the continuation. Any other mode reads the current offering
 * and resumes with whether a premium product has a free-trial subscription option.
 */
package app.billing

import android.util.Log
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class OfferingsCallback(
    private val continuation: Continuation<Boolean>,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val error = result as PurchasesError
                Log.e("SubscriptionManager", "Failed to get offerings: $error")
                continuation.resumeWithException(Exception(error.message ?: "Unknown error"))
            }
            else -> {
                val offerings = result as Offerings
                // Takes the product of the first package in the current offering that matches
                // either premium ID. If there is no current offering or no package matches, the
                // result is null, which makes hasFreeTrial false.
                val premiumOffering = offerings.current?.availablePackages?.find { 
                    it.product.id == "security_premium:security-premium-monthly" || 
                    it.product.id == "security_premium:security-premium-annual" 
                }?.product
                
                val packages = offerings.current?.availablePackages
                
                packages.toString()
                
                // A product without subscription options counts the same as one with no free
                // trial.
                val hasFreeTrial = premiumOffering?.subscriptionOptions?.freeTrial != null
                hasFreeTrial.toString()
                continuation.resume(hasFreeTrial)
            }
        }
    }
}
