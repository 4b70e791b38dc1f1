/*
 * Tears down network monitoring within a five-second budget. It runs ClearIssuesTask on the
 * monitor's reporter, then cancels the TrustLook scan job and stops the scanner. Any exception,
 * including the timeout, is logged rather than thrown.
 */
package app.obroto

import android.util.Log
import app.security.ClearIssuesTask
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class NetworkCleanup(private val monitor: NetworkSecurityChecker) {
    suspend fun cleanup() {
        try {
            withTimeout(5000) { // Timeout for cleanup operations
                withTimeout(5000) {
                    ClearIssuesTask(monitor.reporter).invoke(this)
                }
                cleanupLastResult()
            }
        } catch (e: Exception) {
            Log.e("NetworkSecurityChecker", "Error cleaning up network monitoring", e)
        }
    }
    
    private fun cleanupLastResult() {
        val scanner = monitor.trustLookScanner
        scanner.scanJob?.cancel()
        // The stop is launched rather than awaited, so cleanup() returns without waiting for it
        // and the timeout does not cover it.
        scanner.scope.launch {
            scanner.stopTrustLookScan()
        }
    }
}
