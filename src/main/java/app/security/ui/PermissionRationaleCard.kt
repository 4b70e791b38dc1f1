/*
 * Renders a permission card as composable column content: a title row, the permission's
 * description and a right-aligned Allow button that sends the permission string back through
 * onAllow. For fine or coarse location, the title row also gets an info button. The button toggles
 * a tooltip through StateCheckCoroutine, and the premium flag chooses the tooltip text.
 */
package app.security.ui

import android.Manifest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.util5.CommonUtils

import ee.evralor.security.R

import kotlinx.coroutines.launch

/**
 * Card body that explains a permission and offers to allow it.
 * Location permissions get an info tooltip next to the title.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PermissionRationaleCard(
    val info: PermissionInfo,
    val permission: String,
    val premium: Boolean,
    val onAllow: (String) -> Unit
) {
    /**
     * Created once per card instance and reused on every composition. The ColumnScope receiver is
     * not used for layout, because the body lays out its own inner Column with 12 dp padding.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.padding(12.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A weight with fill set to false lets a long title shrink to leave room for the
                // info icon, but never stretches a short one.
                Text(
                    text = info.title,
                    modifier = Modifier.weight(1f, fill = false),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                when (permission) {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                        // The tooltip state and scope are remembered for all three location
                        // permissions. Background location maps to no text below, so it shows no
                        // icon.
                        val state = rememberTooltipState()
                        val scope = rememberCoroutineScope()
                        val tooltipText = when (permission) {
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                                // Premium and basic users get different explanation text; the
                                // premium flag changes only the text, not whether the icon
                                // appears.
                                if (premium) stringResource(R.string.security_premium_tooltip_location_premium)
                                else stringResource(R.string.security_premium_tooltip_location_basic)
                            }
                            else -> null
                        }
                        if (tooltipText != null) {
                            TooltipBox(
                                positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                                tooltip = { PlainTooltip { Text(tooltipText) } },
                                state = state
                            ) {
                                // Clicking launches the toggle on the composition-bound scope
                                // because show and dismiss suspend. A click while the tooltip is
                                // visible dismisses it; otherwise it shows.
                                IconButton(onClick = { scope.launch { StateCheckCoroutine(state)() } }) {
                                    Icon(Icons.Outlined.Info, contentDescription = null)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            Text(
                info.description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The button is always enabled and carries a fixed gaTag key. onAllow receives the
                // raw permission string, such as android.permission.ACCESS_FINE_LOCATION.
                CommonUtils.TextAdButton(
                    text = stringResource(R.string.allow),
                    onClick = { onAllow(permission) },
                    modifier = Modifier.padding(start = 8.dp),
                    enabled = true,
                    gaTag = "security_permission_allow"
                )
            }
        }
    }
}
