package app.billing

import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A single adapter that can be used for all callbacks within the purchase flows.
 * Modes 0 and 2 receive a [PurchasesError] and fail the continuation; other modes
 * resume it with the received value.
 */
internal class ContinuationCallback<T : Any>(
    private val continuation: CancellableContinuation<T>,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * Modes 0 and 2 require a PurchasesError, otherwise the cast throws. Only its message survives
     * into the exception. The T cast is unchecked, so a wrong type fails later at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when (mode) {
            0, 2 -> continuation.resumeWithException(Exception((result as PurchasesError).message))
            else -> continuation.resume(result as T)
        }
    }
}
