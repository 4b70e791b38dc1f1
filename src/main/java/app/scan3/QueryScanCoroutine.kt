/*
 * Runs the after-scan promotion task on the IO dispatcher with the view model's settings,
 * subscription, analytics and scan-result state, plus a callback that posts any non-null promotion
 * type to errorLiveData.
 */
package app.scan3

import app.promotion.AfterScanPromotionTask as runAfterScanPromotions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun queryScanCoroutine(viewModel: ScanViewModel) {
    // Also true when both ids are null; in that case the periodic id is cleared and no promotions
    // run.
    val scanWorkIdMatch = viewModel.scanWorkId == viewModel.periodicWorkId
    if (scanWorkIdMatch) {
        viewModel.periodicWorkId.toString()
        viewModel.periodicWorkId = null
        return
    }
    val isRunning = viewModel.scanRepository.hasScanResults()
    val subscriptionManager = viewModel.subscriptionManager
    val isScanComplete = viewModel.scanCompleted
    val avSettingsRepo = viewModel.avSettingsRepo
    val stateObject = { promotionType: ScanPromotionType? -> if (promotionType != null) viewModel.errorLiveData.setValue(promotionType) }
    withContext(Dispatchers.IO) {
        runAfterScanPromotions(
            stateObject,
            avSettingsRepo,
            subscriptionManager,
            isScanComplete,
            viewModel.analyticsUtil,
            isRunning
        )
    }
}
