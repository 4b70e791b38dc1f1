package app.scan.flow

import app.cleaner.MultiCollector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class RefreshScanJob(private val viewModel: IssuesViewModel) {

    suspend fun run(scope: CoroutineScope) {
        val repository = viewModel.repository

        // combine waits for every source to emit once, and since StateFlows never complete, run
        // suspends until cancelled.
        combine(
            repository.isMonitoringEnabled,
            repository.issues,
            viewModel.securityAuditSettingsRepo.disabledIssues,
            UiStateCombiner(4, null)
        ).collect(MultiCollector(3, viewModel))
    }
}
