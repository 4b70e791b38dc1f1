/*
 * A flow collector that acts only on ServiceState values meeting every condition below and ignores
 * all others.
 */
package flowsteps

import android.content.Intent
import app.startup2.ServiceState
import ee.evralor.security.MainApplication
import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the application's service state: while the user is subscribed, the app is in the
 * foreground and network audit or real-time protection is on, it starts AvRealTimeProtectionService
 * in the foreground. The service stops itself once it has nothing to watch (ServiceStateCollector),
 * and after a reboot it is left to the user (BootRestartHandler), so this step only starts it.
 */
class SuspendStep(val kind: Int, private val application: MainApplication) : FlowCollector<ServiceState> {

    /**
     * Every matching emission calls startForegroundService again, even while the service runs. For
     * a running service, Android delivers another onStartCommand rather than creating a second
     * instance.
     */
    override suspend fun emit(value: ServiceState) {
        // For example, subscribed and in the foreground with network off and antivirus on starts
        // the service. A value that is not subscribed never does.
        if (value.isSubscribed && value.isInForeground && (value.networkEnabled || value.antiVirusEnabled)) {
            application.startForegroundService(Intent(application, AvRealTimeProtectionService::class.java))
        }
    }
}
