/*
 * IssuesUiState variant holding the issues to show with the ids expanded and muted; toString
 * labels it Success.
 */
package app.scan.flow

import app.network.IssueId
import app.network.SecurityIssue

data class SuccessResult(
    val issues: List<SecurityIssue>,
    val expandedIssueIds: Set<IssueId>,
    val mutedIssueIds: Set<IssueId>
) : IssuesUiState {
    override fun toString(): String =
        "Success(issues=$issues, expandedIssueIds=$expandedIssueIds, mutedIssueIds=$mutedIssueIds)"
}
