package app.ui2

import kotlinx.coroutines.CoroutineScope
import r0.o7_2
import app.overscroll.g1_2

class InitialSyncJob(private val bgPreload: o7_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shown = bgPreload.b()
        // Exactly one of a() or c(g1_2.Default) runs, chosen by b().
        if (shown) {
            bgPreload.a()
        } else {
            val priority = g1_2.Default
            bgPreload.c(priority)
        }
    }
}
