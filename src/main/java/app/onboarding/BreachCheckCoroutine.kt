/*
 * Looks up the stored check for an email, queues an EmailCheckQuery on the IO dispatcher without
 * awaiting it, then reports any stored check time to onResult.
 */
package app.onboarding

import androidx.lifecycle.viewModelScope
import app.breach.BreachCheckViewModel
import app.breach.EmailCheck
import app.breach.EmailCheckQuery
import app.state.BreachCheckState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun BreachCheckCoroutine(
    email: String,
    checker: BreachCheckViewModel,
    onResult: (Long?, Boolean) -> Unit,
) {
    val (checkedAt, checkedEmail) = checker.findCheckByEmail(email)
    val scope = checker.viewModelScope

    // The query gets the found email with zero counts and no breaches.
    scope.launch(Dispatchers.IO) {
        val dbCheck =
            EmailCheck(
                checkedEmail = checkedEmail,
                breachCount = 0,
                checkedAt = 0,
                breaches = emptyList(),
            )
        EmailCheckQuery(checker, dbCheck)
    }

    // A null time skips the callback and leaves pendingCheck untouched.
    if (checkedAt != null) {
        onResult(checkedAt.toLong(), true)
        BreachCheckState.pendingCheck = null
    }
}
