/*
 * Blocking waits for tests that drive the main looper by hand. waitFor runs the looper's due tasks
 * between checks. await runs a suspend block on Dispatchers.IO while waitFor keeps the main looper
 * turning, so a block that resumes on Dispatchers.Main can still finish.
 */
package ee.evralor.security

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper

/** Waits the tests share: the main looper runs while the app's background work goes on. */
object Waits {
    /** Idles the main looper until [condition] holds; fails after [millis] ms with "timed out waiting for [what]". */
    fun waitFor(what: String, millis: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            // Checked only while the condition is false, and fails with IllegalStateException.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** Runs [block] off the main thread (the app resumes some steps on Dispatchers.Main) while the main looper runs. */
    fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        waitFor("the call") { result.isCompleted }
        // The deferred is already complete here, so runBlocking returns at once. It rethrows any
        // exception the block threw.
        return runBlocking { result.await() }
    }
}
