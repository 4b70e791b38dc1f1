/*
 * Flips whether one issue is expanded in the view model's network state and stores the expanded
 * ids. Only a SuccessResult state changes; any other state leaves everything as it was.
 */
package app.ui2

import app.network.IssueId
import app.scan.flow.NetworkSecurityViewModel
import app.scan.flow.SuccessResult

class IssueToggleAction(private val viewModel: NetworkSecurityViewModel) : (IssueId) -> Unit {
    override fun invoke(issueId: IssueId) {
        issueId.toString()
        issueId.toString()
        val issuesState = viewModel.networkState
        val current = issuesState.value
        if (current is SuccessResult) {
            // Working on a mutable copy leaves the current state's set unchanged; a new
            // SuccessResult then replaces the value, carrying the same issues and muted ids.
            val expanded = current.expandedIssueIds.toMutableSet()
            if (expanded.contains(issueId)) {
                expanded.remove(issueId)
            } else {
                expanded.add(issueId)
            }
            issuesState.value = SuccessResult(current.issues, expanded, current.mutedIssueIds)
            // The handle stores each id's name rather than the id itself.
            viewModel.savedStateHandle["expanded_issues"] = expanded.map { it.name }
        }
    }
}
