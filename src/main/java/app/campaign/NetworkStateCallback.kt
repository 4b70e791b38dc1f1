/*
 * Feeds a boolean connectivity state into the flow it is given, driven by ConnectivityManager
 * network callbacks and the owner's connectivityManager.
 */
package app.campaign

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

internal class NetworkStateCallback(
    private val owner: ConnectivityMonitor,
    private val validatedFlow: kotlinx.coroutines.flow.MutableStateFlow<Boolean>
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        updateNetworkState(network)
    }

    override fun onLost(network: Network) {
        // Losing one network emits false only when no other network is active, so dropping one of
        // several connections leaves the state unchanged.
        if (owner.connectivityManager?.activeNetwork == null) {
            validatedFlow.tryEmit(false)
        }
    }

    override fun onUnavailable() {
        validatedFlow.tryEmit(false)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        capabilities: NetworkCapabilities
    ) {
        updateNetworkState(network)
    }

    private fun updateNetworkState(network: Network) {
        val connectivityManager2 = owner.connectivityManager
        val capabilities = connectivityManager2?.getNetworkCapabilities(network)
        // True only when the capabilities can be read and hold both capability numbers. tryEmit on
        // a MutableStateFlow never suspends and always succeeds.
        val hasInternet = capabilities != null &&
                capabilities.hasCapability(12) &&
                capabilities.hasCapability(16)
        validatedFlow.tryEmit(hasInternet)
    }
}
