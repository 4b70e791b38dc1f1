/*
 * Holds one lambda that renders the cyber-risk tooltip text, created once with the object.
 */
package app.security.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ee.evralor.security.R

/** The body of ContentFactory's tooltip: the cyber-risk hint, as in its twin app/ui2/SecurityScreens.kt. */
object ContentSingletons {
    val tooltipBody: @Composable () -> Unit = { Text(stringResource(R.string.tooltip_cyber_risk)) }
}
