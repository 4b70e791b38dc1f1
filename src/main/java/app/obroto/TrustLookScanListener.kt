/*
 * Bridges TrustLook Wi-Fi scan callbacks into WifiSecurityScanner. Each callback logs an event and
 * launches work on the scanner's scope, emitting a status to _scanResults. Errors and interrupts
 * clear lastResult under lastResultMutex, notify attack listeners, and retry up to three times,
 * five seconds apart. A finished scan resets the retry count and passes its result to
 * classifyTrustLookResult.
 */
package app.obroto

import android.os.Bundle
import android.util.Log
import com.trustlook.wifisdk.wifiscan.WifiItem
import com.trustlook.wifisdk.wifiscan.WifiScanListener
import com.trustlook.wifisdk.wifiscan.WifiScanResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import java.util.Objects

class TrustLookScanListener(private val scanner: WifiSecurityScanner) : WifiScanListener() {
    
    /**
     * Cancellation only logs and cleans up; it neither emits a status nor retries.
     */
    override fun onScanCanceled() {
        scanner.logScanEvent("canceled", emptyMap())
        scanner.scope.launch {
            scanner.cleanupAfterScan()
        }
    }
    
    override fun onScanError(errorCode: Int) {
        Log.e("TrustLookWiFiScanner", "TrustLook scan error: $errorCode")
        scanner.logScanEvent("error", mapOf("error_code" to errorCode.toString()))
        
        scanner.scope.launch {
            scanner._scanResults.emit(FailedResult("Scan error: $errorCode"))
            scanner.lastResultMutex.withLock {
                scanner.lastResult = null
            }
            scanner.notifyAttackListeners()
            
            // Errors and interrupts share retryCount. Starting from 0, three failures in a row
            // each restart the scan; the fourth emits the maximum-retries failure and resets the
            // count to 0, so the next failure starts over.
            if (scanner.retryCount < 3) {
                scanner.retryCount++
                delay(5000L)
                scanner.startTrustLookScan()
            } else {
                Log.e("TrustLookWiFiScanner", "Maximum retry attempts reached")
                scanner._scanResults.emit(FailedResult("Maximum retry attempts reached"))
                scanner.retryCount = 0
            }
        }
    }
    
    override fun onScanFinished(result: WifiScanResult) {
        scanner.logScanEvent("completed", emptyMap())
        
        scanner.scope.launch {
            scanner._scanResults.emit(BaseService.COMPLETED)
            // Resetting here gives the next failure after any completed scan a full three retries.
            scanner.retryCount = 0
            scanner.classifyTrustLookResult(result)
        }
    }
    
    override fun onScanInterrupt() {
        scanner.logScanEvent("interrupted", emptyMap())
        
        scanner.scope.launch {
            scanner._scanResults.emit(FailedResult("Scan interrupted"))
            scanner.lastResultMutex.withLock {
                scanner.lastResult = null
            }
            scanner.notifyAttackListeners()
            
            if (scanner.retryCount < 3) {
                scanner.retryCount++
                delay(5000L)
                scanner.startTrustLookScan()
            } else {
                Log.e("TrustLookWiFiScanner", "Maximum retry attempts reached")
                scanner._scanResults.emit(FailedResult("Maximum retry attempts reached"))
                scanner.retryCount = 0
            }
        }
    }
    
    override fun onScanProgress(progress: Int, total: Int, wifiItem: WifiItem) {
        val itemName = wifiItem.name
        val classification = fromCode(wifiItem.isSafe)
        
        // Formatted only; nothing is logged
        val itemNameString = Objects.toString(itemName)
        val classificationString = classification.toString()
    }
    
    /**
     * Logs one av_token_usage event with token_count 1 each time a scan is ready; the ssid is not
     * used.
     */
    override fun onScanReady(ssid: String) {
        val bundle = Bundle()
        bundle.putInt("token_count", 1)
        scanner.analytics.firebaseAnalytics.logEvent("av_token_usage", bundle)
    }
    
    override fun onScanStarted() {
        scanner.scope.launch {
            scanner._scanResults.emit(BaseService.STARTED)
            // Clears the previous result and empties scanStatusFlow so observers see no data left
            // over from the last scan.
            scanner.lastResultMutex.withLock {
                scanner.lastResult = null
            }
            scanner.scanStatusFlow.emit(emptyList())
        }
    }
}
