/*
 * Routes network events from one ConnectivityManager callback to a receiver chosen by createdTask,
 * casting task to the type that kind expects. Kind 0 needs a Connection, 1 an i2_2, 2 a
 * ToggleActionFactory and 3 a NetworkStateTracker. If task has the wrong type for its kind, the
 * first matching event throws ClassCastException. Any event a kind does not handle goes to the
 * base NetworkCallback.
 */
package app.tasks

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.appcompat.widget.i2_2
import connectivity.NetworkStateTracker
import connectivity.NetworkStates
import networkstate.NetworkState
import repository.PurchaseRepo
import settings.ToggleActionFactory

class NetworkChangeCallback(
    val createdTask: Int,
    val task: Any?
) : ConnectivityManager.NetworkCallback() {

    /**
     * Kind 3 is not handled here, so it gets the base behaviour and only reacts to capability
     * changes and losses.
     */
    override fun onAvailable(network: Network) {
        when (createdTask) {
            0 -> (task as Connection).listener.onNetworkRestored()
            1 -> i2_2.b(task as i2_2, network, true)
            2 -> (task as ToggleActionFactory).setConnected(true)
            else -> super.onAvailable(network)
        }
    }

    /**
     * Only kind 0 reacts, and only when the network becomes unblocked; a change to blocked is
     * ignored.
     */
    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (createdTask) {
            0 -> if (!blocked) (task as Connection).listener.onNetworkRestored()
            else -> super.onBlockedStatusChanged(network, blocked)
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (createdTask) {
            3 -> {
                PurchaseRepo.get()
                // From API 28 the state is built straight from the capabilities passed in; metered
                // is the negation of NOT_METERED, so a network without that capability counts as
                // metered.
                if (Build.VERSION.SDK_INT >= 28) {
                    (task as NetworkStateTracker).updateState(
                        NetworkState(
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                        )
                    )
                } else {
                    // Below API 28 the state is recomputed from the tracker's own
                    // ConnectivityManager rather than from the capabilities argument.
                    val factory = task as NetworkStateTracker
                    factory.updateState(NetworkStates.currentState(factory.connectivityManager))
                }
            }

            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }

    /**
     * Kinds 1 and 2 pass false here, matching the true they pass from onAvailable; kind 0 falls
     * through to the base class.
     */
    override fun onLost(network: Network) {
        when (createdTask) {
            1 -> i2_2.b(task as i2_2, network, false)
            2 -> (task as ToggleActionFactory).setConnected(false)
            3 -> {
                PurchaseRepo.get()
                (task as NetworkStateTracker).updateState(NetworkStates.currentState((task as NetworkStateTracker).connectivityManager))
            }
            else -> super.onLost(network)
        }
    }

}
