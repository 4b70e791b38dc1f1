/*
 * Tracks validated internet connectivity as a StateFlow, seeded from the current network and
 * updated by a default network callback.
 */
package app.campaign

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the device has a validated internet connection, kept up to date by a
 * NetworkStateCallback on the default network.
 */
class ConnectivityMonitor(context: Context) {
    /**
     * This is null when the service is missing. The state then starts false and no callback is
     * registered, so it stays false.
     */
    val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    private val validated = MutableStateFlow(isValidatedNow())

    /** True while the active network has internet and is validated. */
    val networkState: StateFlow<Boolean> = validated.asStateFlow()

    /**
     * validated is declared above this block, so it already holds the first reading when the
     * callback is registered and handed it.
     */
    init {
        connectivityManager?.registerDefaultNetworkCallback(NetworkStateCallback(this, validated))
    }

    private fun isValidatedNow(): Boolean {
        val manager = connectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false)
        // Both capabilities are required. A network behind a captive portal has INTERNET but not
        // VALIDATED, so it reads false.
        return capabilities != null &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
