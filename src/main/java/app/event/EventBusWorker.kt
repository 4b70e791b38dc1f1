/*
 * Runs as the bus's forwarding loop: it suspends on the channel, re-emits each event into the
 * flow, and stops only when the channel closes or the coroutine is cancelled.
 */
package app.event

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started once by EventBus: hands every event sent to eventChannel on to eventFlow, in order. The
 * arguments are unused.
 */
class EventBusWorker(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (event in EventBus.eventChannel) {
            // The next event is not received until this emit returns, which keeps events in send
            // order.
            EventBus.eventFlow.emit(event)
        }
    }
}
