/*
 * Turns a two-argument purchase callback into a Boolean continuation result. Kind 0 reads the
 * arguments as an error and a cancel flag, logs them to Logcat and Firebase and resumes false. Any
 * other kind reads them as a transaction and customer info, syncs premium status on the IO
 * dispatcher and then resumes true.
 */
package app.billing

import android.os.Bundle
import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class PurchaseCallback(
    private val manager: PurchaseManager,
    private val continuation: CancellableContinuation<Boolean>,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(error: Any?, userCancelled: Any?) {
        when (kind) {
            0 -> {
                Log.e("PurchaseManager", "Purchase failed: $error, userCancelled: $userCancelled")
                manager.analytics.firebaseAnalytics.logEvent(
                    "purchase_failed",
                    Bundle().apply {
                        // The casts require kind to match the argument types; a mismatch throws
                        // ClassCastException.
                        putString("error_message", (error as PurchasesError).message)
                        putBoolean("user_cancelled", userCancelled as Boolean)
                    },
                )
                // Resuming an already completed continuation throws, so this check lets a repeated
                // callback pass quietly.
                if (!continuation.isCompleted) {
                    continuation.resume(false)
                }
                return Unit
            }

            else -> {
                val transaction = error as StoreTransaction?
                val customerInfo = userCancelled as CustomerInfo
                transaction?.subscriptionOptionId
                CoroutineScope(Dispatchers.IO).launch {
                    manager.syncPremiumUser(customerInfo)
                    if (!continuation.isCompleted) {
                        continuation.resume(true)
                    }
                }
                return Unit
            }
        }
    }
}
