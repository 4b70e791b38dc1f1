/*
 * Moves the clearing job onto Dispatchers.Default by passing the job itself as the withContext
 * block and returning whatever it returns.
 */
package app.security

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [ClearSecurityIssuesJob] on the default dispatcher.
 */
class ClearIssuesTask(
    val repository: SecurityReporter,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any =
        withContext(Dispatchers.Default, ClearSecurityIssuesJob(repository))
}
