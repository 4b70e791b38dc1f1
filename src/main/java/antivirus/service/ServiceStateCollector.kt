/*
 * Reacts to flow values for the protection service, chosen by mode: mode 0 takes a (subscribed,
 * security, AV) triple that starts or cancels monitoring jobs and may stop the service; any other
 * mode takes a security state paired with a flag choosing between handling notifications and
 * cancelling the risk audit alert.
 */
package antivirus.service

import app.device.NotificationKind
import app.scan.flow.SecurityState
import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import kotlinx.coroutines.flow.FlowCollector

class ServiceStateCollector(
    private val service: AvRealTimeProtectionService,
    private val mode: Int
) : FlowCollector<Any?> {
    
    private suspend fun handleState2(
        state: Triple<Boolean, Boolean, Boolean>
    ) {
        val isSubscribed = state.first
        val isSecurityEnabled = state.second
        val isAvEnabled = state.third
        
        // Both flags are ANDed with the subscription and passed in AV, security order, so (false,
        // true, true) records both as off.
        service.updateServiceState(
            isSubscribed && isAvEnabled,
            isSubscribed && isSecurityEnabled
        )

        // Unsubscribed users get all monitoring stopped and notifications cleared before the
        // service stops.
        if (!isSubscribed) {
            service.stopMonitoring()
            service.clearSecurityNotifications()
            service.stopSelf()
            return
        }

        if (isSecurityEnabled) {
            service.startSecurityMonitoring()
        } else {
            service.clearSecurityNotifications()
            service.securityMonitorJob?.cancel()
        }

        if (isAvEnabled) {
            service.startAntiVirusMonitoring()
        } else {
            service.antiVirusMonitorJob?.cancel()
        }

        // The service stops once both features are off, after their jobs were cancelled above.
        if (!isSecurityEnabled && !isAvEnabled) {
            service.stopSelf()
        }
    }

    override suspend fun emit(value: Any?) {
        if (this.mode == 0) {
            this.handleState2(value as Triple<Boolean, Boolean, Boolean>)
            return
        }
        val (securityState, showSecurityNotification) = value as Pair<SecurityState, Boolean>
        securityState.networkFingerprint.toString()
        // When the flag is false, the state goes to handleSecurityNotifications. When it is true,
        // the app is on screen and the risk audit alert is cancelled instead.
        if (!showSecurityNotification) {
            service.handleSecurityNotifications(securityState)
        } else {
            service.appNotificationManager.cancelNotification(NotificationKind.RISK_AUDIT_ALERT)
        }
    }
}
