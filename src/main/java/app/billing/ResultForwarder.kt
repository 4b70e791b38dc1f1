/*
 * Resumes a continuation from a one-argument callback. Kind 0 resumes the awaiting coroutine with
 * an Exception that carries the purchases error message, kind 1 returns Offerings, and any other
 * kind returns CampaignInfo.
 */
package app.billing

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import ee.evralor.security.utils.CampaignInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResultForwarder(
    private val callback: CancellableContinuation<Any?>,
    private val kind: Int,
) : Function1<Any?, Any> {
    /**
     * Builds the error-forwarding variant, kind 0.
     */
    constructor(
        manager: PurchaseManager,
        callback: CancellableContinuation<Any?>,
    ) : this(callback, 0)
    override fun invoke(obj: Any?): Any {
        when (kind) {
            0 -> {
                val error = obj as PurchasesError
                callback.resumeWithException(
                    Exception(
                        error.message,
                    ),
                )
                return Unit
            }

            1 -> {
                callback.resume(obj as Offerings)
                return Unit
            }

            else -> {
                val info = obj as CampaignInfo
                // Resumes only while the continuation is pending, so a late or repeated result
                // after a timeout or an earlier resume is dropped instead of throwing.
                if (!callback.isCompleted) {
                    callback.resume(info)
                }
                return Unit
            }
        }
    }
}
