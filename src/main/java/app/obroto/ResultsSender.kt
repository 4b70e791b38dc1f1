/*
 * Replaces reporter issues whose id is in allThreats with the SecurityIssue items in results;
 * other elements are ignored.
 */
package app.obroto

import app.network.SecurityIssue

class ResultsSender(
    private val monitor: NetworkSecurityChecker,
    private val results: List<*>
) {
    suspend fun send() {
        monitor.reporter.update { list -> list.filterNot { it.issueId in NetworkSecurityChecker.allThreats } + results.filterIsInstance<SecurityIssue>() }
    }
}
