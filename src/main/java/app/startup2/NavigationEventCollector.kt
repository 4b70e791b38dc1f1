/*
 * Runs activityInitCoroutine for this activity inside a new coroutineScope, and suspends until
 * that scope completes.
 */
package app.startup2

import ee.evralor.security.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun MainActivity.collectNavigationEvents(scope : CoroutineScope) {
    coroutineScope {
        activityInitCoroutine(this@collectNavigationEvents)
    }
}
