/*
 * Supplies two shared composable lambdas: a plain tooltip in the secondary-container color whose
 * body is ContentSingletons.tooltipBody, and a premium-upgrade button label.
 */
package app.security.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.ui.theme.PremiumButtonText

import ee.evralor.security.R

@OptIn(ExperimentalMaterial3Api::class)
object ContentFactory {
    /**
     * Created once with the object and reused by every caller; it needs a TooltipScope receiver,
     * so it only fits a tooltip slot.
     */
    val tooltipContent: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            content = ContentSingletons.tooltipBody
        )
    }

    /**
     * The label keeps labelLarge metrics and overrides only its color, with PremiumButtonText.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.upgrade_to_premium),
            style = MaterialTheme.typography.labelLarge.copy(color = PremiumButtonText)
        )
    }
}
