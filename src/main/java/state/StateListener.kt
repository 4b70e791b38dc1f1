/*
 * Turns process start and stop into true and false on a producer channel that a flow reads.
 */
package state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.ProducerScope

/**
 * Watches the process lifecycle for the service-state flow: ON_START sends true and ON_STOP sends
 * false (app.startup2.LifecycleEventMapping); every other event sends nothing.
 */
class StateListener(val kind: Int, private val channel: ProducerScope<Boolean>) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // trySend does not suspend, so the lifecycle callback never blocks; when the channel
            // is closed or full the value is dropped and the result is ignored.
            Lifecycle.Event.ON_START -> channel.trySend(true)
            Lifecycle.Event.ON_STOP -> channel.trySend(false)
            else -> Unit
        }
    }
}
