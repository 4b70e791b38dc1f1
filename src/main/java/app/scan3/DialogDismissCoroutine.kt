/*
 * Starts the rewarded quick scan: clears the shown progress, stamps the start time, starts the
 * timer, enqueues QUICK work keeping its id, then begins observing.
 */
package app.scan3

import app.scan3.ScanViewModel.Companion.enqueueScanWork
import app.scan3.ScanViewModel.Companion.startTimer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What follows the scan screen's rewarded ad (ScanScreenAction kind 2), the reward earned or no ad
 * served: the quick scan, started as ScanSessionCoroutine starts it, its work kept as pendingWorkId
 * (the rewarded scan: no after-scan ad follows it, and its failure gives the free scan back).
 */
class DialogDismissCoroutine(
    private val viewModel: ScanViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Posted as null first, so observers do not see progress left over from an earlier scan
        // while this one starts.
        viewModel.progressLiveData.postValue(null)
        viewModel.scanStartTime = System.currentTimeMillis()
        viewModel.startTimer()
        viewModel.pendingWorkId = enqueueScanWork(viewModel, ScanMode.QUICK)
        viewModel.startObserving()
    }
}
