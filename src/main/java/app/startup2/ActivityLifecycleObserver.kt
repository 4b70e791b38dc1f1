/*
 * Ties the activity's coroutines to its lifecycle callbacks. Each resume launches
 * collectEventChannel in lifecycleScope and stores that Job in the shared jobHolder. Pause or
 * destroy cancels the Job and clears it, so event collection runs only between resume and pause.
 * Start and stop each launch their own coroutine, and those Jobs are not kept anywhere.
 */
package app.startup2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ee.evralor.security.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ActivityLifecycleObserver(
    private val activity: MainActivity,
    private val jobHolder: Ref.ObjectRef<Job?>
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        jobHolder.element?.cancel()
        jobHolder.element = null
        // After destroy, this observer removes itself so this instance gets no further callbacks.
        activity.lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        jobHolder.element?.cancel()
        jobHolder.element = null
    }

    override fun onResume(owner: LifecycleOwner) {

        // Any earlier Job was cleared on pause, so storing the new one here keeps at most one
        // tracked collector per resume.
        jobHolder.element = activity.lifecycleScope.launch {
            activity.collectEventChannel()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        activity.lifecycleScope.launch {
            activity.loadNavigationHost()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        activity.lifecycleScope.launch {
            activity.loadNavigationGraph()
        }
    }
}
