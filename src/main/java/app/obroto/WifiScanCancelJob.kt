/*
 * Cancels the client's scan, emits ScanDelayState and resets retryCount. An exception at any step
 * is logged, and the later steps are skipped.
 */
package app.obroto

import android.util.Log

class WifiScanCancelJob(private val scanner: WifiSecurityScanner) {
    suspend fun invokeSuspend() {
        try {
            scanner.client?.cancelScan()
            scanner.dispatcherState.emit(ScanDelayState)
            scanner.retryCount = 0
        } catch (e: Exception) {
            Log.e("TrustLookWiFiScanner", "Error canceling scan", e)
        }
    }
}
