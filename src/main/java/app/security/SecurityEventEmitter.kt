package app.security

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Collects the given shared flow with [EventCollector]; never returns.
 */
class SecurityEventEmitter(
    val eventSink: SharedFlow<*>
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        // Collecting a SharedFlow never completes normally. This call ends only by cancellation or
        // an exception.
        eventSink.collect(EventCollector)
    }
}
