/*
 * Waits 1000 milliseconds, then marks the activity's startup tracking as complete.
 */
package app.startup2

import ee.evralor.security.MainActivity
import kotlinx.coroutines.delay

class DelayedStartCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        delay(1000)
        activity.startupTracker.complete()
    }
}
