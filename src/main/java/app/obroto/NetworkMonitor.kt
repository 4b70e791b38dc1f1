/*
 * Feeds a callback-based producer: it registers a NetworkChangeCallback for Wi-Fi, cellular and
 * VPN, emits one initial Unit, and forwards each TrustLook result batch to ResultsSender on its
 * own IO job. When the channel closes, awaitClose turns monitoring off, cancels that job,
 * unregisters the callback and launches NetworkCleanup on the monitor's scope.
 */
package app.obroto

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkMonitor(private val monitor: NetworkSecurityChecker) {
    
    suspend fun ProducerScope<Unit>.run() {
        // Android 12 (S) and later use the default callback; older releases pass legacy = true.
        val networkCallback: ConnectivityManager.NetworkCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            NetworkChangeCallback(monitor)
        } else {
            NetworkChangeCallback(monitor, legacy = true)
        }
        
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .build()
        
        // Sent before registration, so the collector gets an event right away even if no network
        // change follows.
        send(Unit)
        
        // A separate Job lets awaitClose cancel the result collector without affecting
        // monitor.scope.
        val monitorJob = Job()
        val scope = CoroutineScope(monitorJob + Dispatchers.IO)
        
        val connectivityManager = monitor.context.getSystemService(ConnectivityManager::class.java)
        connectivityManager?.registerNetworkCallback(request, networkCallback)
        
        scope.launch {
            try {
                monitor.trustLookScanner.scanResults.collect { assets ->
                    java.util.Objects.toString(assets)
                    withContext(Dispatchers.Default) {
                        ResultsSender(monitor, assets).send()
                    }
                }
            } catch (e: Exception) {
                Log.e("NetworkSecurityChecker", "Error in TrustLook monitoring", e)
            }
        }
        
        awaitClose {
            monitor.monitoring.set(false)
            monitorJob.cancel(null)
            // The lookup is wrapped in runCatching so that a failing lookup cannot abort the close
            // handler.
            val manager = runCatching {
                val systemService = monitor.context.getSystemService("connectivity")
                if (systemService is ConnectivityManager) systemService else null
            }.getOrNull()
            manager?.unregisterNetworkCallback(networkCallback)
            monitor.scope.launch { NetworkCleanup(monitor).cleanup() }
        }
    }
}
