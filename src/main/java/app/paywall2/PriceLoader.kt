/*
 * Coroutine body that fills the two price states, using monthlyEquivalentPrice for the option,
 * once with the monthly price and once with the yearly price. PlanCard reads these states, so the
 * cards show their earlier values until this runs.
 */
package app.paywall2

import androidx.compose.runtime.MutableState

import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.SubscriptionOption

import kotlinx.coroutines.CoroutineScope

class PriceLoader(
    private val monthlyState: MutableState<Price?>,
    private val subscriptionOption: SubscriptionOption,
    private val monthlyPrice: Price?,
    private val yearlyState: MutableState<Price?>,
    private val yearlyPrice: Price?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        monthlyState.value = monthlyEquivalentPrice(subscriptionOption, monthlyPrice)
        yearlyState.value = monthlyEquivalentPrice(subscriptionOption, yearlyPrice)
    }
}
