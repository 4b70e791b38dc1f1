/*
 * Turns a NetworkAuditState into one SecurityStatusCard: a status text picked by priority, the
 * error colour when the audit needs attention, and a Fix button routed to one of two callbacks.
 */
package networkaudit

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ee.evralor.security.R
import security.network.audit.NetworkAuditState
import security.network.audit.SecurityStatusCard

/**
 * The network audit row of the security card: what keeps the audit from protecting (missing core
 * permissions, the audit switched off, issues found) with a Fix button for it, or that it is
 * active. With nothing else to fix but network monitoring recommended and off, Fix turns it on
 * (onUpdateRtp).
 */
@Composable
fun renderAuditAction(
    auditState: NetworkAuditState,
    onAuditAction: () -> Unit,
    onUpdateRtp: () -> Unit,
    modifier: Modifier?,
) {
    val missingPermissions = auditState.missingCorePermissions.isNotEmpty()
    val hasIssues = auditState.securityIssues.isNotEmpty()
    // needsAction covers the three blocking cases. needsMonitoring on its own shows the button but
    // keeps the neutral colour.
    val needsAction = missingPermissions || !auditState.isEnabled || hasIssues
    val needsMonitoring = auditState.shouldShowNetworkMonitoringRecommendation && !auditState.networkRtpEnabled
    // A null modifier falls back to the empty Modifier.
    Box(modifier ?: Modifier) {
        // Example: with no blocking case, the recommendation shown and monitoring off, the card
        // shows the active text and a Fix button that calls onUpdateRtp. With neither flag set
        // there is no button.
        SecurityStatusCard(
            statusTitle = stringResource(R.string.network_audit),
            statusDescription = when {
                // The first match wins: with the audit off and issues found, the text says the
                // audit is not turned on.
                missingPermissions -> stringResource(R.string.permissions_needed)
                !auditState.isEnabled -> stringResource(R.string.the_cyber_risk_audit_is_not_turned_on)
                hasIssues -> stringResource(R.string.security_issues_found)
                else -> stringResource(R.string.security_audit_active)
            },
            statusColor = if (needsAction) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
            showActionButton = needsAction || needsMonitoring,
            actionButtonTitle = stringResource(R.string.fix),
            onActionButtonClick = if (needsAction) onAuditAction else onUpdateRtp,
        )
    }
}
