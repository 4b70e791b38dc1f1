/*
 * Empties the reporter's issue map while holding its mutex, so code that takes the same lock
 * cannot read or write the map mid-clear; any exception is logged and rethrown.
 */
package app.security

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Clears the stored security issues while holding the repository lock.
 */
class ClearSecurityIssuesJob(
    val repository: SecurityReporter
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any =
        repository.mutex.withLock {
            try {
                // An empty map is left untouched, and the locked block then yields Log.d's return
                // value rather than Unit.
                if (repository._issues.value.isEmpty()) {
                    Log.d("SecurityIssueRepo", "No issues to clear")
                } else {
                    val issueCount = repository._issues.value.size
                    repository._issues.value = emptyMap()
                    Unit
                }
            } catch (e: Exception) {
                Log.e("SecurityIssueRepo", "Error clearing issues", e)
                throw e
            }
        }
}
