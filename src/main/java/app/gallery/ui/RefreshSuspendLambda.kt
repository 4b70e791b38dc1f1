package app.gallery.ui

import eq.r_2
import eq.s_2
import kotlinx.coroutines.CoroutineScope
import mp.h0_2

internal class RefreshSuspendLambda(val forceRun: Boolean, val flow: s_2) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With forceRun true the lambda returns at once without calling h0_2.c.
        if (!forceRun)
            h0_2.c(r_2(flow, null))
    }
}
