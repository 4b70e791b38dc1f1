/*
 * Watches three settings together and forwards every change of any one of them to the service's
 * state collector. The call suspends for as long as it collects.
 */
package antivirus.service

import app.campaign.observeKeyWithDefault
import app.security.SecurityKeys
import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import kotlinx.coroutines.flow.combine

/**
 * Follows the subscription, the security-audit switch and the real-time protection switch, and
 * hands each (subscribed, security, AV) change to ServiceStateCollector mode 0, which starts or
 * stops the monitors and the service. Runs until the service scope ends.
 */
class MonitorSubscriptionsJob(
    private val service: AvRealTimeProtectionService
) {
    suspend fun run() {
        // An unset audit key reads as false, so the audit counts as off until the key is written.
        val securityEnabled = service.securityAuditSettingsRepo.dataStore
            .observeKeyWithDefault<Boolean>(SecurityKeys.auditEnabled, false)
        // Nothing reaches the collector until all three flows have emitted once. After that, each
        // change sends a triple holding the latest values of the other two.
        combine(
            service.subscriptionManager.premiumState,
            securityEnabled,
            service.avSettingsRepo.realTimeFlow
        ) { subscribed, security, av -> Triple(subscribed, security, av) }
            .collect(ServiceStateCollector(service, 0))
    }
}
