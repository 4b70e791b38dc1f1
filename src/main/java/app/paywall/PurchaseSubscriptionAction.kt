/*
 * Emits a paywall state copy with only selectedOption replaced by the given option.
 */
package app.paywall

import com.revenuecat.purchases.models.SubscriptionOption

suspend fun PaywallViewModel.purchaseSubscription(subscriptionOption: SubscriptionOption) {
    paywallState.emit(
        paywallState.value.copy(
            selectedOption = subscriptionOption
        )
    )
}
