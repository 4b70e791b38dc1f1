/*
 * Seeds a Boolean channel with the process lifecycle's current started state, then subscribes the
 * listener for changes after that.
 */
package app.startup2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends whether the process is at least STARTED now, then adds [listener] to the process
 * lifecycle so it sends the later changes (the body StartedStateObserver holds). Main thread only.
 */
internal fun registerStateListener(channel: ProducerScope<Boolean>, listener: LifecycleEventObserver) {
    val lifecycle = ProcessLifecycleOwner.get().lifecycle
    // trySend does not suspend; on a closed or full channel this first value is dropped rather
    // than thrown.
    channel.trySend(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
    lifecycle.addObserver(listener)
}
