/*
 * Holds the application's Wi-Fi, connectivity and location system services and a network request
 * that matches only networks with Wi-Fi transport.
 */
package app.obroto

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import ee.evralor.security.MainApplication

class NetworkCallbackRegistrar(
    private val context: MainApplication,
) {
    /**
     * Each service is looked up on first access. The safe cast gives null rather than throwing
     * when the returned service is not a WifiManager.
     */
    private val wifiManager: WifiManager? by lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    private val connectivityManager: ConnectivityManager? by lazy {
        context.getSystemService(ConnectivityManager::class.java)
    }

    private val locationManager: LocationManager? by lazy {
        context.getSystemService(LocationManager::class.java)
    }

    private val wifiRequest: NetworkRequest =
        NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
}
