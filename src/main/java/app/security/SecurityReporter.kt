/*
 * Keeps the current network issues in a state flow keyed by IssueId, so one id holds at most one
 * issue, and exposes them as a flow of lists. Changes are handed to UpdateIssuesOnDefault and
 * UpdateDnsIssues, and validateIssue checks an issue's texts.
 */
package app.security

import app.network.IssueId
import app.network.SecurityIssue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex

/**
 * Holds the network issues found on the current network, one per IssueId. Every change runs under
 * [mutex] (UpdateIssues, DnsIssueUpdate, ClearSecurityIssuesJob).
 */
class SecurityReporter {
    val mutex: Mutex = Mutex()

    /**
     * Because the map is keyed by IssueId, storing a second issue with the same id replaces the
     * first.
     */
    val _issues: MutableStateFlow<Map<IssueId, SecurityIssue>> = MutableStateFlow(emptyMap())

    /**
     * The current issues as a list, in the order they were reported.
     */
    val issues: Flow<List<SecurityIssue>> = _issues.map { it.values.toList() }

    /**
     * An issue must name itself and say what happens and what to do.
     */
    fun validateIssue(issue: SecurityIssue) {
        // require throws IllegalArgumentException at the first blank field and names the issue id;
        // a title made only of spaces counts as blank.
        require(issue.title.isNotBlank()) { "Issue ${issue.issueId} has no title" }
        require(issue.description.isNotBlank()) { "Issue ${issue.issueId} has no description" }
        require(issue.recommendation.isNotBlank()) { "Issue ${issue.issueId} has no recommendation" }
    }

    /**
     * Replaces the issues with what transform makes of the current ones.
     */
    suspend fun update(transform: (List<SecurityIssue>) -> List<SecurityIssue>) {
        UpdateIssuesOnDefault(transform)
    }

    /**
     * Adds PRIVATE_DNS_DISABLED (made by issueSource) while Private DNS is off, and drops it once
     * it is on.
     */
    suspend fun updateIssue(privateDnsEnabled: Boolean, issueSource: () -> SecurityIssue) {
        UpdateDnsIssues(privateDnsEnabled, issueSource)
    }
}
