/*
 * Switches to Dispatchers.Default and runs UpdateIssues there, returning whatever UpdateIssues
 * returns.
 */
package app.security

import app.network.SecurityIssue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SecurityReporter.UpdateIssuesOnDefault(
        transform: (List<SecurityIssue>) -> List<SecurityIssue>
    ): Any =
        withContext(Dispatchers.Default) {
            UpdateIssues(transform)
        }
