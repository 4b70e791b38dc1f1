package app.security.ui

import kotlinx.coroutines.CoroutineScope

import r0.o7_2

import app.overscroll.g1_2

/**
 * Holds no state of its own. Each invocation checks b() again, so it can be launched more than
 * once.
 */
class WaitForReadyTask(@JvmField val onInsetChange: o7_2) : suspend (CoroutineScope) -> Unit {
    // Calls a() when b() holds, otherwise suspends on c() with the default priority
    override suspend fun invoke(scope: CoroutineScope) {
        if (onInsetChange.b()) {
            onInsetChange.a()
        } else {
            onInsetChange.c(g1_2.Default)
        }
    }
}
