/*
 * Runs r_2(flow, null) inside coroutineScope, suspending until it and its children finish, only
 * when forceRun is false.
 */
package app.gallery.ui

import eq.r_2
import eq.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class RefreshSuspendLambda(val forceRun: Boolean, val flow: s_2) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!forceRun)
            coroutineScope(r_2(flow, null) as suspend CoroutineScope.() -> Unit)
    }
}
