/*
 * Emits ScanRetryState, cancels any running scan, then starts a quick Wi-Fi scan. A failure emits
 * a FailedResult and logs a start_error event.
 */
package app.obroto

import android.util.Log

class StartScanJob(private val scanner: WifiSecurityScanner) {
    suspend fun invokeSuspend() {

        scanner.dispatcherState.emit(ScanRetryState)
        try {
            scanner.client?.cancelScan()
            scanner.client?.startQuickWifiScan(scanner.eventJob)
        } catch (error: Exception) {
            Log.e("TrustLookWiFiScanner", "Error starting TrustLook scan", error)
            // A null message falls back to fixed text, so both the result and the event carry one.
            val str = error.message ?: "Unknown error";
            scanner.dispatcherState.emit(FailedResult(str))
            scanner.logScanEvent("start_error", mapOf("error" to str))
        }
    }
}
