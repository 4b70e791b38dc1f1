/*
 * Checks that a value sent into EventBus.eventChannel comes out of EventBus.eventState.
 */
package app.event

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class EventBusTest {

    @Test
    fun anEventSentOnTheChannelReachesTheSharedFlow() = runBlocking {
        // UNDISPATCHED starts the collector at once, so it is already waiting on the flow before
        // send runs. The 5 s timeout fails the test instead of hanging it.
        val received = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5000) { EventBus.eventState.first() } }
        EventBus.eventChannel.send(SendEmailEvent())
        assertEquals(SendEmailEvent(), received.await())
    }
}
