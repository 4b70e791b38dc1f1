/*
 * Turns the repository's monitoring switch, issue list and disabled issues into states for the
 * view model. Each combined emission first publishes the switch, then either a sorted
 * SuccessResult with expansion and muted sets or, when monitoring is off, cancels the risk alert
 * notification and emits IssueAlertEvent.
 */
package app.scan.flow

import app.device.NotificationKind
import app.network.IssueId
import app.network.RiskLevel
import sorting.Comparators

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class RefreshScanJob(private val viewModel: IssuesViewModel) {

    suspend fun run(scope: CoroutineScope) {
        val repository = viewModel.repository

        combine(
            repository.isMonitoringEnabled,
            repository.issues,
            viewModel.securityAuditSettingsRepo.disabledIssues,
            UiStateCombiner(4, null)
        ).collect { tuple ->
            val enabled = tuple.first
            val issues = tuple.second
            val seen = tuple.third
            issues.size
            seen.size
            viewModel.enabledState.emit(enabled)
            if (enabled) {
                val sortedIssues = issues.sortedWith(Comparators(17))
                // Saved names matching no IssueId entry are dropped, so ["X", "bogus"] yields {X}
                // when X is an entry.
                val expanded = viewModel.savedState.get<List<String>>("expanded_issues").orEmpty().mapNotNull { name -> IssueId.entries.firstOrNull { it.name == name } }.toSet()
                // Without saved expansion state, high-risk issues start expanded.
                val defaultExpanded = if (expanded.isEmpty()) sortedIssues.filter { it.severity == RiskLevel.HIGH }.map { it.id }.toSet() else expanded
                // The disabled issues set is passed as the muted ids.
                viewModel.auditState.emit(SuccessResult(sortedIssues, defaultExpanded, seen))
            } else {
                viewModel.notificationHelper.cancelNotification(NotificationKind.RISK_AUDIT_ALERT)
                viewModel.auditState.emit(IssueAlertEvent)
            }
        }
    }
}
