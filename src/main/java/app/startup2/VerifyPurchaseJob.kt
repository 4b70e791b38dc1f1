/*
 * Runs the purchase flow for one PurchaseRequest and answers with a PurchaseResultEvent that
 * carries the same requestId, so the requester can match the reply. The flow runs on the IO
 * dispatcher, and its boolean result becomes the event's success value. If an Exception is thrown,
 * it is logged and a result with success false is still sent.
 */
package app.startup2

import android.util.Log
import app.billing.purchaseFlow
import app.event.EventBus
import app.event.PurchaseRequest
import app.event.PurchaseResultEvent
import ee.evralor.security.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyPurchaseJob(
    private val activity: MainActivity,
    private val purchaseRequest: PurchaseRequest
) {
    suspend operator fun invoke() {
        try {
            val purchaseManager = activity.purchaseManager
            val success = withContext(Dispatchers.IO) {
                purchaseFlow(
                    manager = purchaseManager,
                    offeringId = purchaseRequest.offeringId,
                    subscriptionOptionId = purchaseRequest.subscriptionOptionId,
                    activity = activity
                )
            }

            EventBus.eventChannel.send(
                PurchaseResultEvent(
                    requestId = purchaseRequest.requestId,
                    productId = null,
                    success = success
                )
            )
        } catch (e: Exception) {
            Log.e("MainActivity", "Purchase failed", e)
            EventBus.eventChannel.send(
                PurchaseResultEvent(
                    requestId = purchaseRequest.requestId,
                    productId = e.message,
                    success = false
                )
            )
        }
    }
}
