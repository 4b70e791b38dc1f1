package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import app.theme2.ColorTokens
import ee.evralor.security.R

/**
 * Row content that shows the localized restore purchases label in the theme's bodyMedium style,
 * with the colour replaced by the onError token, converted through Color's packed-value
 * constructor.
 */
internal val restorePurchasesContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.restore_purchases),
        style = MaterialTheme.typography.bodyMedium.copy(color = Color(ColorTokens.colorOnError.toULong())),
    )
}
