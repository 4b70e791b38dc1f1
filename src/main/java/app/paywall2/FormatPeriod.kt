package app.paywall2

import android.content.Context
import com.revenuecat.purchases.models.Period

/**
 * The paywall's name for [periodLabel]: shortened units give the counted plural ("7 days"),
 * singularised units the "first ..." label, neither the single unit.
 */
fun formatPeriod(
    period: Period,
    context: Context,
    shouldShortenUnits: Boolean,
    shouldSingularizeUnits: Boolean
): String = periodLabel(period, context, withPlural = shouldShortenUnits, isFirst = shouldSingularizeUnits)
