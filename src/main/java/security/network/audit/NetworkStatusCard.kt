/*
 * Builds a padded column of three security status rows (real-time protection, breach email
 * monitoring, last scan), plus an audit action when audit state is present. Each row picks its
 * text, color and button from DrasaTraUiState, and button taps go to the callbacks passed in. A
 * healthy row uses the surface text color with no button, while a problem row uses the error color
 * and offers an action.
 */
package security.network.audit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import networkaudit.renderAuditAction

import ee.evralor.security.R

class NetworkStatusCard(
    val breachState: DrasaTraUiState,
    val onFixCore: () -> Unit,
    val onFixBreach: () -> Unit,
    val onFixLastScan: () -> Unit,
    val auditState: NetworkAuditState?,
    val onAuditAction: () -> Unit,

    ) {

    @Composable
    operator fun ColumnScope.invoke() {

        // rtpEnabled is compared with == true, so a null value counts as disabled and shows the
        // error color and the Fix button.
        Column(
            modifier = Modifier.Companion.fillMaxWidth().padding(16.dp)
        ) {

//                1 RTP Status
            SecurityStatusCard(
                statusTitle = stringResource(R.string.rtp_status),
                statusDescription =
                    if (breachState.rtpEnabled == true)
                        stringResource(R.string.rtp_enabled)
                    else
                        stringResource(R.string.rtp_disabled),
                statusColor = if (breachState.rtpEnabled == true) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.error,
                showActionButton = breachState.rtpEnabled != true,
                actionButtonTitle = stringResource(R.string.fix),
                onActionButtonClick = onFixCore
            )


//                2 Breach Check
            SecurityStatusCard(
                statusTitle = stringResource(R.string.breach_check_status),
                statusDescription =
                    if (!breachState.isUserSubscribed && breachState.breachEmails.isNotEmpty()) {
                        // An expired subscription with emails still listed wins: for example, 2
                        // emails and no subscription show the expired text and a Fix button, not
                        // the count.
                        stringResource(R.string.subscription_expired)
                    } else if (breachState.breachEmails.isEmpty()) {
                        // An empty email list is a problem whether or not the user is subscribed,
                        // so the button reads Add in that case.
                        stringResource(R.string.no_emails_added)
                    } else {
                        // This branch runs only when the user is subscribed and has at least one
                        // email; the list size fills the format, for example 3.
                        stringResource(
                            R.string.emails_monitored,
                            breachState.breachEmails.size,
                        )
                    },
                statusColor =
                    if (breachState.isUserSubscribed && breachState.breachEmails.isNotEmpty())
                        MaterialTheme.colorScheme.onSurface
                    else
                        MaterialTheme.colorScheme.error,
                showActionButton = !breachState.isUserSubscribed || breachState.breachEmails.isEmpty(),
                actionButtonTitle =
                    if (!breachState.isUserSubscribed && breachState.breachEmails.isNotEmpty())
                        stringResource(R.string.fix)
                    else
                        stringResource(R.string.add),
                onActionButtonClick = onFixBreach
            )

//                3 Last Scan Time
            SecurityStatusCard(
                statusTitle = stringResource(R.string.last_scan_status),
                statusDescription = breachState.lastScanDate ?: stringResource(R.string.no_scan_performed),
                statusColor = if (breachState.lastScanDate != null) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.error,
                showActionButton = breachState.lastScanDate == null,
                actionButtonTitle = stringResource(R.string.fix),
                onActionButtonClick = onFixLastScan
            )

            // With a null audit state, the card shows only the three rows.
            auditState?.let {
                // onAuditAction serves as both the audit action and the RTP update callback, and
                // the last positional argument is null.
                renderAuditAction(
                    auditState = it,
                    onAuditAction = onAuditAction,
                    onUpdateRtp = onAuditAction,
                    null,
                )
            }
        }
    }

}
