/*
 * Connects the Android lifecycle to Compose. An observer on the current lifecycle calls the newest
 * onResume on each ON_RESUME, and it is removed when the composable leaves composition.
 */
package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Runs [onResume] each time the screen's lifecycle reaches ON_RESUME while it is in composition. */
@Composable
fun OnResumeEffect(onResume: () -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // rememberUpdatedState lets the observer call the latest lambda without being removed and
    // re-added when the caller passes a new one.
    val currentOnResume = rememberUpdatedState(onResume)
    // The effect is keyed on lifecycle, so a new owner removes the old observer and adds a fresh
    // one to the new lifecycle.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnResume.value()
        }
        // Adding an observer to a lifecycle that is already resumed replays the events up to
        // RESUMED, so onResume also fires once straight away.
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
