/*
 * On network loss, clears the stored fingerprint while holding the monitor's scanTrigger lock,
 * then runs ClearIssuesTask on the reporter within five seconds. Exceptions, including the
 * timeout, are logged.
 */
package app.obroto

import android.util.Log
import app.security.ClearIssuesTask
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

class NetworkLostHandler(private val monitor: NetworkSecurityChecker) {
    suspend fun handle() {
    try {
            // Holding scanTrigger keeps this reset from interleaving with other code that locks
            // it.
            monitor.scanTrigger.withLock {
                monitor.fingerprintState.value = null
            }
            
            withTimeout(5000) {
                ClearIssuesTask(monitor.reporter).invoke(this)
            }
            
        } catch (e: Exception) {
            Log.e("NetworkSecurityChecker", "Error handling network lost", e)
        }
    }
}
