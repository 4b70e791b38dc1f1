/*
 * Draws the real-time protection card: a title row with an optional warning icon and a switch,
 * then a description line. State arrives as n1_2 holders whose value is cast to Boolean. A true
 * hideWarningState hides the icon, and rtpEnabledState sets the switch position. Flipping the
 * switch calls a RealtimeToggleAction built from the view model, analytics and the dialog, scan,
 * error and result holders. The card's own code only reads these holders and never writes them.
 */
package antivirus

import app.analytics.AnalyticsUtil
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ee.evralor.security.R

class RealtimeProtectionCard(
    private val hideWarningState: n1_2,
    private val analyticsUtil: AnalyticsUtil,
    private val viewModel: AvRtpViewModel,
    private val rtpEnabledState: n1_2,
    private val dialogState: n1_2,
    private val scanState: n1_2,
    private val errorState: n1_2,
    private val resultState: n1_2
) {
    /**
     * The operator lets a card instance be called like a composable function inside a column
     * scope.
     */
    @Composable
    operator fun invoke(card: ColumnScope) {
        Column(modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp, bottom = 16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.realtime_protection), style = MaterialTheme.typography.bodyLarge)
                // The holder must carry a Boolean, or this cast fails during composition.
                if (!(hideWarningState.value as Boolean)) {
                    Spacer(Modifier.width(8.dp))
                    Icon(Icons.Filled.Warning, null, Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
                }
                // The weight makes this spacer take all leftover width, which pushes the switch to
                // the row's end.
                Spacer(Modifier.width(16.dp).weight(1f))
                val enabled = rtpEnabledState.value as Boolean
                // A new action is built only when one of the three checked inputs changed.
                // Otherwise the stored handler is reused, keeping its identity.
                val hook = remember(analyticsUtil, hideWarningState, viewModel) {
                    RealtimeToggleAction(
                        analyticsUtil, hideWarningState, viewModel, dialogState, scanState, errorState, resultState
                    )
                } as (Boolean) -> Unit
                // The position comes from rtpEnabledState, not the view model's LiveData, so the
                // switch moves only when that holder changes.
                Switch(checked = enabled, onCheckedChange = hook)
            }
            Text(
                stringResource(R.string.real_time_protection_scans_installed_apps_downloaded_files_and_monitors_for_suspicious_activity),
                modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
