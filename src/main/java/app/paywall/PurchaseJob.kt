/*
 * Starts a subscription purchase from the paywall. It checks connectivity and the view model's
 * offering id, emits a loading CTA state, tracks the start, and sends a purchase request over the
 * event bus. A failed check emits an error and returns before loading. Exceptions after loading
 * are logged and shown as a CTA error.
 */
package app.paywall

import android.util.Log
import app.event.EventBus
import app.event.PurchaseRequest
import com.revenuecat.purchases.models.SubscriptionOption
import ee.evralor.security.R
import java.util.UUID

class PurchaseJob(
    private val viewModel: PaywallViewModel,
    private val option: SubscriptionOption,
) {
    companion object {
        private const val TAG = "AppPaywallVM"
    }

    /**
     * Starts a purchase of the given subscription option by sending a
     * purchase request through the event bus.
     */
    suspend operator fun invoke() {
        // Early connection check
        if (viewModel.connectionObserver.networkState.value.not()) {
            viewModel.ctaTextsState.emit(
                ErrorState(viewModel.context.getString(R.string.no_internet_connection))
            )
            return
        }

        // Get offering ID
        val capturedOfferingId = viewModel.offeringId
        // A missing offering id sends a message to both the general error state and the CTA error
        // state.
        if (capturedOfferingId == null) {
            viewModel.errorState.emit(
                viewModel.context.getString(R.string.could_not_find_the_deal_you_selected_please_contact_support)
            )
            viewModel.ctaTextsState.emit(
                ErrorState(viewModel.context.getString(R.string.purchase_failed_no_offering))
            )
            return
        }

        try {
            viewModel.ctaTextsState.emit(PaywallState.Loading)

            // Generate a unique variant id for this purchase attempt
            val variantId = UUID.randomUUID().toString()
            // The same random value is sent below as the request's variantId.
            viewModel.pendingProductId = variantId
            // This cast requires the paywall state to be a DialogState; any other state throws and
            // is handled by the catch as a failed purchase.
            val dialogState = viewModel.paywallState.value as DialogState
            val featureSetId = dialogState.paywallMetadata?.featureSetId

            // Track purchase started
            viewModel.analyticsTracker.trackPurchaseStarted(
                subscriptionOption = option, offeringId = capturedOfferingId, featureSetId = featureSetId
            )
            // Send purchase request via EventBus
            EventBus.eventChannel.send(
                PurchaseRequest(
                    productId = option.id,
                    offeringId = capturedOfferingId,
                    variantId = variantId
                )
            )
        } catch (e: Exception) {
            Log.e(TAG, "Purchase failed", e)
            // An exception without a message falls back to the generic purchase-failed string.
            val errorMessage = e.message ?: viewModel.context.getString(R.string.purchase_failed)
            viewModel.ctaTextsState.emit(ErrorState(errorMessage))
        }
    }
}
