/*
 * Pairs two of the service's flows and feeds every pair to one collector. Calling run suspends
 * until the collecting coroutine is cancelled.
 */
package antivirus.service

import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import kotlinx.coroutines.flow.combine

/**
 * Follows the network security state (network, issues and whether monitoring is on:
 * NetworkSecurityRepository.securityState, which also resets the notified issues on a new network)
 * together with whether the app's screens are up, and hands each pair to ServiceStateCollector
 * mode 1. Runs until the service cancels securityMonitorJob.
 */
class MonitorSecurityIssuesJob(
    private val service: AvRealTimeProtectionService
) {
    suspend fun run() {
        // combine emits only after both flows have produced a value. After that it emits again
        // whenever either one changes, each time with the other's latest value.
        combine(service.networkSecurityRepository.securityState, service.navigationService.state) { state, appVisible ->
            Pair(state, appVisible)
        }.collect(ServiceStateCollector(service, 1))
    }
}
