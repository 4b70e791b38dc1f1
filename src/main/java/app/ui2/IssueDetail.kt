/*
 * Renders one security issue as a card whose expanded flag, saved per issueId, switches between a
 * two-line preview and the full detail block. Severity picks both the icon and its tint. The
 * header row holds the optional alert switch and the show-more toggle, and tapping the toggle also
 * reports the issue to callback. The fix button runs SecurityActionHandler in a composition-bound
 * coroutine and then asks for a refresh.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.network.RiskLevel
import app.network.SecurityIssue
import app.scan.flow.SecurityActionHandler
import app.util.SharedHelpers.stringResource
import ee.evralor.security.R
import kotlinx.coroutines.launch

/**
 * One issue of the audit as a card: severity icon, title and (collapsed) a two-line preview; the
 * alert switch of issues that notify; expanded, the description, what can happen, what to do, the
 * settings button of issues with an action and the settings disclaimer. High-risk issues start
 * expanded.
 */
@Composable
fun IssueDetail(
    issue: SecurityIssue,
    isPermissionCurrentlyGranted: Boolean,
    isAuditDisabled: Boolean,
    isNotificationPermissionEnabled: Boolean,
    onDismissIssue: () -> Unit,
    callback: (SecurityIssue) -> Unit,
    requestSecurityRefresh: () -> Unit,
) {
    // rememberSaveable keeps the flag across configuration changes. Keyed on issueId, a card
    // reused for another issue starts over from that issue's severity, so HIGH opens expanded and
    // the others collapsed.
    var expanded by rememberSaveable(issue.issueId) { mutableStateOf(issue.severity == RiskLevel.HIGH) }
    val scope = rememberCoroutineScope()
    // The when covers all three RiskLevel values without an else; a new level would stop this from
    // compiling until it is given a tint.
    val severityTint = when (issue.severity) {
        RiskLevel.HIGH -> MaterialTheme.colorScheme.error
        RiskLevel.MEDIUM -> MaterialTheme.colorScheme.tertiary
        RiskLevel.LOW -> MaterialTheme.colorScheme.primary
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // LOW shows Info while both MEDIUM and HIGH show Warning, so only the tint tells
                // those two apart.
                Icon(
                    imageVector = if (issue.severity == RiskLevel.LOW) Icons.Filled.Info else Icons.Filled.Warning,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = severityTint
                )
                Spacer(modifier = Modifier.width(8.dp))
                // weight(1f) gives the title column all the width the icon and the right-hand
                // column leave, which keeps the switch and toggle at the end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = issue.title, style = MaterialTheme.typography.titleSmall)
                    // Collapsed, the description shows as a faded preview; expanded, it shows
                    // below, so it never appears twice.
                    if (!expanded) {
                        Text(
                            text = issue.description,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                Column(horizontalAlignment = Alignment.End) {
                    // Only issues that raise alerts have the switch, and only while alerts can be
                    // shown; switching it mutes or unmutes the issue.
                    if (issue.shouldNotify && isNotificationPermissionEnabled) {
                        Switch(
                            checked = isPermissionCurrentlyGranted && !isAuditDisabled,
                            onCheckedChange = { onDismissIssue() }
                        )
                    }
                    Row(
                        modifier = Modifier.clickable {
                            expanded = !expanded
                            callback(issue)
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(if (expanded) R.string.show_less else R.string.show_more),
                            style = MaterialTheme.typography.labelSmall
                        )
                        Icon(
                            imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                            contentDescription = null
                        )
                    }
                }
            }

            // The detail block animates in and out with the flag, while the preview above appears
            // and disappears at once.
            AnimatedVisibility(visible = expanded) {
                Column(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = issue.description,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    IssuePanel(
                        icon = Icons.Filled.Warning,
                        text = issue.threatDescription,
                        tint = MaterialTheme.colorScheme.error
                    )
                    IssuePanel(
                        icon = Icons.Filled.Info,
                        text = issue.recommendation,
                        tint = MaterialTheme.colorScheme.primary
                    )
                    // Read into a local so the null check carries into the button's lambda.
                    val action = issue.action
                    if (action != null) {
                        Button(
                            onClick = {
                                // Opens the settings screen of the issue's category, then checks
                                // again.
                                scope.launch {
                                    // The coroutine belongs to rememberCoroutineScope and is
                                    // cancelled if the card leaves the composition;
                                    // requestSecurityRefresh runs only when run returns without
                                    // throwing.
                                    SecurityActionHandler(action).run(this)
                                    requestSecurityRefresh()
                                }
                            },
                            modifier = Modifier.semantics {
                                // A fixed prefix joined with the enum name of issueId gives each
                                // issue's button its own accessibility label.
                                contentDescription = "fix_security_issue - " + issue.issueId.name
                            },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.error,
                                contentColor = MaterialTheme.colorScheme.onError
                            )
                        ) {
                            Text(text = stringResource(R.string.open_settings))
                        }
                    }
                    // The disclaimer depends only on showSettingWarningDisclaimer, so it can
                    // appear for issues with no action button.
                    if (issue.showSettingWarningDisclaimer) {
                        Text(
                            text = stringResource(R.string.settings_disclaimer),
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
        }
    }
}

/**
 * A tinted panel with an icon and one text: what can happen, or what to do.
 */
@Composable
private fun IssuePanel(icon: androidx.compose.ui.graphics.vector.ImageVector, text: String, tint: androidx.compose.ui.graphics.Color) {
    // background comes before padding, so the 10% tint fills the rounded area and the 8 dp padding
    // sits inside it; padding first would leave an untinted margin around the panel.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(tint.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}
