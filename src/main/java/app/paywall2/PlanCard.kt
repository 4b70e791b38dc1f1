/*
 * Lays out one subscription plan in a padded Column. SubscriptionOptionContent gets the selection,
 * the yearly flag, the discount and onSelect. PriceSection gets the raw monthly and yearly prices,
 * the monthly equivalents read from the two MutableStates, and whether a trial exists.
 */
package app.paywall2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.SubscriptionOption

/** Content of a plan card: the option's header stacked above its price details. */
@Composable
fun PlanCard(
    selected: Boolean,
    subscriptionOption: SubscriptionOption,
    yearlyDiscountPercent: Int?,
    onSelect: androidx.compose.ui.graphics.Color?,
    monthlyPrice: Price?,
    monthlyPriceState: MutableState<Price?>,
    yearlyPrice: Price?,
    yearlyPriceState: MutableState<Price?>,
    introPrice: PricingPhase?,
) {
    Box {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            // isYearly is true only when the billing period unit is YEAR: a period of one month
            // gives false, one year gives true, and a null billing period also gives false.
            SubscriptionOptionContent(
                selected = selected,
                option = subscriptionOption,
                isYearly = subscriptionOption.billingPeriod?.unit == Period.Unit.YEAR,
                discountPercent = yearlyDiscountPercent,
                onClick = onSelect,
            )
            Spacer(Modifier.height(8.dp))
            // Reading both states' values here makes this composable recompose when PriceLoader
            // writes them. isTrialAvailable is true for any non-null introPrice, whatever its
            // price.
            PriceSection(
                option = subscriptionOption,
                monthlyPrice = monthlyPrice,
                monthlyEquivalentPrice = monthlyPriceState.value,
                yearlyPrice = yearlyPrice,
                yearlyEquivalentPrice = yearlyPriceState.value,
                isTrialAvailable = introPrice != null,
            )
            Spacer(Modifier.height(4.dp))
        }
    }
}
