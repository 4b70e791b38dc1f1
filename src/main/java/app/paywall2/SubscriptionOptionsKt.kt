/*
 * Renders subscription choices as selectable Compose cards built from RevenueCat
 * SubscriptionOption pricing phases. SubscriptionOptionItem reads the full, intro and free phases
 * and works out a discount. In a LaunchedEffect it derives monthly figures through
 * monthlyEquivalentPrice, then draws an OutlinedCard. The card's header is
 * SubscriptionOptionContent, which holds the radio dot, period label and badges, and its body is
 * PriceSection. PriceSection picks one of three price texts from the billing period and from which
 * prices are present. periodLabel separately turns a Period into a localized first-period, plural
 * or single label.
 */
package app.paywall2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import app.campaign.ResultCache
import app.paywall.PackageMetadata
import app.theme.AppColors as ColorTokens
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.SubscriptionOption
import ee.evralor.security.R

@Composable
internal fun IntroPriceText(
    introPrice: Price,
    monthlyPrice: Price?,
    yearlyPrice: Price?,
    fullPrice: Price?,
    isTrial: Boolean
) {
    // Falls back from fullPrice to monthlyPrice, then to an empty string, so with both null the
    // text starts directly with " / " and the month label.
    val perMonthText = fullPrice?.formatted ?: monthlyPrice?.formatted ?: ""
    val monthText = stringResource(R.string.single_month)
    val perYearText = yearlyPrice?.formatted ?: introPrice.formatted
    // The first_year label is used only when a yearlyPrice is passed; otherwise the bracket shows
    // introPrice with the plain single_year label.
    val yearText = if (yearlyPrice != null) {
        stringResource(R.string.first_year)
    } else {
        stringResource(R.string.single_year)
    }
    val withFreeTrialText = if (isTrial) {
        stringResource(R.string.with_free_trial)
    } else {
        ""
    }

    val strikeThroughColor = ColorTokens.colorSurface
    val priceText = buildAnnotatedString {
        // The struck monthlyPrice appears only when fullPrice also exists, because perMonthText
        // then shows fullPrice beside it. From SubscriptionOptionItem, a yearly plan with full 120
        // and intro 60 gives struck 10, then 5 per month.
        if (fullPrice != null && monthlyPrice != null) {
            withStyle(
                SpanStyle(color = strikeThroughColor, textDecoration = TextDecoration.LineThrough)
            ) {
                append(monthlyPrice.formatted)
            }
            append(" ")
        }
        append(perMonthText)
        append(" / ")
        append(monthText)

        append(" (")

        // Prices are compared with equals, so an identical yearlyPrice skips the struck copy and
        // the value is not shown twice. Continuing the example, this shows struck 120, then 60 for
        // the first year.
        if (yearlyPrice != null && yearlyPrice != introPrice) {
            withStyle(
                SpanStyle(color = strikeThroughColor, textDecoration = TextDecoration.LineThrough)
            ) {
                append(introPrice.formatted)
            }
            append(" ")
        }

        append(perYearText)
        append(" / ")
        append(yearText)
        // A trailing space is written even when the trial text below is empty.
        append(") ")

        append(withFreeTrialText)
    }
    Text(
        text = priceText,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = ColorTokens.colorContainer
        )
    )
}

@Composable
internal fun BestValueBadge() {
    Text(
        text = stringResource(R.string.best_value),
        modifier = Modifier
            .padding(end = 8.dp)
            .background(ColorTokens.colorOnSurface, RoundedCornerShape(100.dp))
            .padding(horizontal = 12.dp)
            .heightIn(min = 16.dp)
            .wrapContentHeight(),
        style = MaterialTheme.typography.labelSmall,
    )
}

@Composable
internal fun DiscountBadge(
    discountPercentage: Int?,
    badgeColor: Color?
) {
    // Nothing is drawn for null, zero or negative values; 50 renders as "-50%".
    discountPercentage?.takeIf { it > 0 }?.let {
        Text(
            text = "-$discountPercentage%",
            modifier = Modifier
                .background(badgeColor ?: ColorTokens.colorSurface, RoundedCornerShape(100.dp))
                .padding(horizontal = 8.dp)
                .heightIn(min = 16.dp)
                .wrapContentHeight(),
            color = Color.White,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

@Composable
internal fun FirstMonthPriceText(
    regularPrice: Price,
    firstMonthPrice: Price,
    hasFreeTrialPhase: Boolean,
) {
    val firstMonth = stringResource(R.string.first_month)
    val withFreeTrialText = if (hasFreeTrialPhase) {
        stringResource(R.string.with_free_trial)
    } else {
        ""
    }
    Text(
        text = buildAnnotatedString {
            // The regular price is always struck, so callers should pass this only when the two
            // prices differ, as PriceSection does.
            withStyle(
                SpanStyle(
                    color = ColorTokens.colorSurface, textDecoration = TextDecoration.LineThrough
                )
            ) {
                append(regularPrice.formatted)
            }
            append(" ")
            append(firstMonthPrice.formatted)
            append(" / ")
            append(firstMonth)
            append(" ")
            append(withFreeTrialText)
        },
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = ColorTokens.colorContainer
        )
    )
}

@Composable
internal fun SinglePriceText(
    price: Price?,
    hasFreeTrialPhase: Boolean,
) {
    val monthText = stringResource(R.string.single_month)
    // The trial flag picks the format resource, which is filled with the formatted price, or an
    // empty string when price is null, and the month label.
    val string = stringResource(
        if (hasFreeTrialPhase) R.string.price_with_trial else R.string.price_without_trial,
        price?.formatted ?: "",
        monthText
    )
    Text(
        text = string,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = ColorTokens.colorContainer
        )
    )
}

@Composable
internal fun PriceSection(
    option: SubscriptionOption,
    monthlyPrice: Price?,
    yearlyPrice: Price?,
    firstMonthPrice: Price?,
    fullPrice: Price?,
    hasFreeTrialPhase: Boolean
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Both later branches also need monthlyPrice, so they are reached only for non-yearly
        // periods or a yearly period with monthlyPrice null, which falls to the empty branch. The
        // second branch needs a distinct firstMonthPrice; otherwise the third shows a single
        // price.
        if (option.billingPeriod?.unit == Period.Unit.YEAR && monthlyPrice != null) {
            // The parameters are passed on in a crossed order: yearlyPrice becomes
            // IntroPriceText's monthlyPrice and firstMonthPrice becomes its yearlyPrice, so the
            // roles inside IntroPriceText follow these argument names, not the caller's.
            IntroPriceText(
                introPrice = monthlyPrice,
                monthlyPrice = yearlyPrice,
                yearlyPrice = firstMonthPrice,
                fullPrice = fullPrice,
                isTrial = hasFreeTrialPhase,
            )
        } else if (firstMonthPrice != null && monthlyPrice != null && firstMonthPrice != monthlyPrice) {
            FirstMonthPriceText(
                regularPrice = monthlyPrice,
                firstMonthPrice = firstMonthPrice,
                hasFreeTrialPhase = hasFreeTrialPhase,
            )
        } else if (monthlyPrice != null) {
            // Shows yearlyPrice even though the branch is gated on monthlyPrice, so a null
            // yearlyPrice yields text with an empty price.
            SinglePriceText(
                price = yearlyPrice,
                hasFreeTrialPhase = hasFreeTrialPhase
            )
        } else {
            // No price info to show
        }
    }
}

@Composable
internal fun SubscriptionOptionItem(
    option: SubscriptionOption,
    discountPercentage: Int?,
    metadata: PackageMetadata?,
    showBestValue: Boolean,
    setSelectedOption: (SubscriptionOption) -> Unit
) {

    // toColorInt throws IllegalArgumentException for an unparsable color string; catching it
    // yields null, so DiscountBadge uses its default color instead of crashing composition.
    val badgeColor = try {
        metadata?.badgeColor?.let { Color(it.toColorInt()) }
    } catch (e: IllegalArgumentException) {
        null
    }

    val fullPrice = option.fullPricePhase?.price
    val monthlyPrice = option.introPhase?.price
    val freePhase = option.freePhase

    // Discount of the intro price against the full price, else the given one
    val discount = if (monthlyPrice != null && fullPrice != null && monthlyPrice.amountMicros < fullPrice.amountMicros) {
        // The fraction is truncated before subtraction. Intro 7_990_000 micros against full
        // 9_990_000 gives 79.98, truncated to 79, so the badge shows 21. This runs only when intro
        // is strictly lower; otherwise the passed-in percentage is used.
        100 - (monthlyPrice.amountMicros.toDouble() / fullPrice.amountMicros * 100).toInt()
    } else {
        discountPercentage
    }

    // Both states start null and are filled only after the effect runs, so the first frames render
    // PriceSection without the derived prices.
    var firstMonthPrice by remember { mutableStateOf<Price?>(null) }
    var yearlyPriceState by remember { mutableStateOf<Price?>(null) }

    // Update the monthly equivalents of the full and intro prices
    LaunchedEffect(fullPrice, monthlyPrice) {
        // The effect restarts only when fullPrice or monthlyPrice changes. A different option
        // carrying equal prices keeps the earlier results, because option is not a key.
        firstMonthPrice = monthlyEquivalentPrice(option, fullPrice)
        yearlyPriceState = monthlyEquivalentPrice(option, monthlyPrice)
    }

    // Clicking only reports the option through setSelectedOption. The best-value flag also tints
    // the container.
    OutlinedCard(
        onClick = {
            setSelectedOption(option)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (showBestValue) ColorTokens.colorOnTertiary else Color.White
        ),
        border = BorderStroke(
            width = 2.dp,
            brush = SolidColor(ColorTokens.colorSecondary),
        )
    ) {
        // isSelected is fed from showBestValue, so the filled radio dot follows the best-value
        // flag. In the PriceSection call below, the full-phase price goes in as monthlyPrice, its
        // monthly equivalent as yearlyPrice, the intro price as firstMonthPrice, and the intro's
        // monthly equivalent as fullPrice.
        SubscriptionOptionContent(
            isSelected = showBestValue,
            option = option,
            showBestValue = showBestValue,
            discountPercentage = discount,
            badgeColor = badgeColor,
        )

        // Show price details based on the option type
        PriceSection(
            option = option,
            monthlyPrice = fullPrice,
            yearlyPrice = firstMonthPrice,
            firstMonthPrice = monthlyPrice,
            fullPrice = yearlyPriceState,
            hasFreeTrialPhase = freePhase != null
        )
    }
}

@Composable
internal fun SubscriptionOptionContent(
    isSelected: Boolean,
    option: SubscriptionOption,
    showBestValue: Boolean,
    discountPercentage: Int?,
    badgeColor: Color?
) {
    val context = LocalContext.current

    Row(verticalAlignment = Alignment.CenterVertically) {
        // The selected state gets a colorSecondary fill with no border, and the unselected state
        // gets a white fill with a colorSecondary ring; both colors animate over 300 ms.
        val backgroundColor by animateColorAsState(
            targetValue = if (isSelected) ColorTokens.colorSecondary else Color.White,
            animationSpec = tween(durationMillis = 300),
            label = "Subscription Option Background Color"
        )
        val borderColor by animateColorAsState(
            targetValue = if (!isSelected) ColorTokens.colorSecondary else Color.Transparent,
            animationSpec = tween(durationMillis = 300),
            label = "Subscription Option Border Color"
        )
        // The 2 dp border plus 2 dp padding leave a 20 dp inner area, which the fading white dot
        // fills when selected.
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(backgroundColor, CircleShape)
                .border(2.dp, borderColor, CircleShape)
                .padding(2.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AnimatedVisibility(
                    visible = isSelected,
                    // Fade in/out the content
                    enter = fadeIn(animationSpec = tween(durationMillis = 300)),
                    exit = fadeOut(animationSpec = tween(durationMillis = 300))
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White, CircleShape),
                    )
                }
            }
        }
        Text(
            text = when (option.billingPeriod?.unit) {
                Period.Unit.MONTH -> context.getString(R.string.monthly)
                Period.Unit.YEAR -> context.getString(R.string.annual)
                else -> context.getString(R.string.subscription)
            },
            modifier = Modifier.padding(horizontal = 8.dp),
            style = MaterialTheme.typography.titleLarge
        )
        // The best-value badge comes before the discount badge in the row; the discount badge
        // hides itself for non-positive values.
        if (showBestValue) {
            BestValueBadge()
        }
        DiscountBadge(discountPercentage, badgeColor)
    }
}

/**
 * Calculates the monthly equivalent price for yearly subscriptions.
 */
internal suspend fun monthlyEquivalentPrice(
    option: SubscriptionOption,
    fullPrice: Price?
): Price? {
    // Non-yearly periods and null prices are returned as the same object unchanged, so callers get
    // the original price back.
    if (option.billingPeriod?.unit != Period.Unit.YEAR || fullPrice == null) {
        return fullPrice
    }

    // Integer division truncates: 119_990_000 micros over 12 gives 9_999_166, not a rounded value.
    val monthlyPriceMicros = fullPrice.amountMicros / 12
    // The formatted text comes from ResultCache.fetch, given the monthly micro amount and the
    // currency code; this call is why the function is suspend.
    val formattedPrice = fullPrice.currencyCode.let { currencyCode ->
        ResultCache.fetch(monthlyPriceMicros, currencyCode)
    }

    // The result reuses the input currency code with the new micros and the fetched text.
    return Price(
        formattedPrice,
        monthlyPriceMicros,
        fullPrice.currencyCode
    )
}

/**
 * Gets the appropriate label for a subscription period with proper pluralization.
 */
internal fun periodLabel(
    period: Period,
    context: Context,
    withPlural: Boolean,
    isFirst: Boolean
): String {
    // isFirst is checked before withPlural, so a first-period label wins even when plural output
    // is requested.
    return when {
        isFirst -> when (period.unit) {
            Period.Unit.MONTH -> context.getString(R.string.first_month)
            Period.Unit.YEAR -> context.getString(R.string.first_year)
            Period.Unit.DAY -> context.getString(R.string.first_day)
            Period.Unit.WEEK -> context.getString(R.string.first_week)
            Period.Unit.UNKNOWN -> context.getString(R.string.unknown_period)
        }
        withPlural -> {
            val pluralResId = when (period.unit) {
                Period.Unit.MONTH -> R.plurals.months
                Period.Unit.YEAR -> R.plurals.years
                Period.Unit.DAY -> R.plurals.days
                Period.Unit.WEEK -> R.plurals.weeks
                // An unknown unit returns immediately from periodLabel, since it has no plural
                // resource to look up.
                Period.Unit.UNKNOWN -> return context.getString(R.string.unknown_period)
            }
            // period.value is used both to pick the plural form and as its format argument, so a
            // three-month period yields the months resource's form for 3, filled with 3.
            context.resources.getQuantityString(pluralResId, period.value, period.value)
        }
        else -> when (period.unit) {
            Period.Unit.MONTH -> context.getString(R.string.single_month)
            Period.Unit.YEAR -> context.getString(R.string.single_year)
            Period.Unit.DAY -> context.getString(R.string.single_day)
            Period.Unit.WEEK -> context.getString(R.string.single_week)
            Period.Unit.UNKNOWN -> context.getString(R.string.unknown_period)
        }
    }
}
