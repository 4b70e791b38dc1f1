/*
 * Runs DnsIssueUpdate on Dispatchers.Default and returns its result, so the map update runs off
 * the caller's dispatcher.
 */
package app.security

import app.network.SecurityIssue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SecurityReporter.UpdateDnsIssues(
        privateDnsEnabled: Boolean,
        issueSource: () -> SecurityIssue,
    ): Int =
        withContext(Dispatchers.Default) {
            DnsIssueUpdate(privateDnsEnabled, issueSource)
        }
