package antivirus.service

import app.scan.flow.ItemsCombineLambda
import app.scan.flow.SecurityState
import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Follows the network security state (network, issues and whether monitoring is on, joined by
 * ItemsCombineLambda) together with whether the app's screens are up, and hands each pair to
 * ServiceStateCollector mode 1. Runs until the service cancels securityMonitorJob.
 */
class MonitorSecurityIssuesJob(
    private val service: AvRealTimeProtectionService
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val repository = service.networkSecurityRepository
        val securityState: Flow<SecurityState> = combine(
            repository.networkFlow,
            repository.issues,
            repository.isMonitoringEnabled,
            ItemsCombineLambda(repository, null) as suspend (Any?, Any?, Boolean) -> SecurityState
        )
        combine(securityState, service.navigationService.state) { state, appVisible -> Pair(state, appVisible) }
            .collect(ServiceStateCollector(service, 1))
    }
}
