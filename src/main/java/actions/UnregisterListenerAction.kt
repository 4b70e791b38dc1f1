/*
 * A callable that removes one observer from the whole-process lifecycle. Invoking it only
 * schedules the removal in the application scope, so it returns before the observer is actually
 * gone.
 */
package actions

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import ee.evralor.security.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Run when the service-state flow closes: removes [listener] from the process lifecycle on the
 * main thread (the body LifecycleObserverRegistrar holds), in the application's scope.
 */
class UnregisterListenerAction(
    private val application: MainApplication,
    val kind: Int,
    private val listener: LifecycleEventObserver
) : () -> Unit {

    override fun invoke() {
        // Lifecycle observers are added and removed on the main thread, so the removal is posted
        // to Dispatchers.Main rather than run on whichever thread closes the flow.
        application.applicationScope.launch(Dispatchers.Main) {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(listener)
        }
    }
}
