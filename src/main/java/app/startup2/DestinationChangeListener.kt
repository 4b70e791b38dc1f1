/*
 * Stores each new destination's g value, or "Unknown" when it is null, in the activity's
 * navigationService mutable value.
 */
package app.startup2

import app.dispatch2.ComposeHost
import app.navigation2.DestinationListener
import ee.evralor.security.MainActivity

class DestinationChangeListener(val activity: MainActivity) : DestinationListener {
    override fun onDestinationChanged(controller: ComposeHost, destination: m7.z_2) {
        activity.navigationService.mutableValue.value = destination.g ?: "Unknown"
    }
}
