package antivirus.service

import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import kotlinx.coroutines.flow.map

/**
 * The network audit's alerts while real-time protection runs: every state of the audit goes to
 * handleSecurityNotifications (ServiceStateCollector mode 1, with the flag for the bare alert off).
 * Returns only when the service's monitor job is cancelled.
 */
suspend fun MonitorSecurityIssuesJob(service: AvRealTimeProtectionService) {
    service.networkSecurityRepository.securityState
        .map { state -> Pair(state, false) }
        .collect(ServiceStateCollector(service, 1))
}
