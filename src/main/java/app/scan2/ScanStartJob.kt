/*
 * Records a scan start and moves on: it bumps the scan count, saves the start time, then emits
 * ContinueNavigation. A wrapper class exposes this as a suspend lambda.
 */
package app.scan2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun scanStartJob(viewModel: ScanViewModel) {
    val avSettings = viewModel.avSettingsRepo
    // Each write runs on a fresh IO scope that is not tied to the view model, so navigation is
    // emitted without waiting for either write.
    CoroutineScope(Dispatchers.IO).launch {
        avSettings.incrementScanCount()
    }

    val startTime = System.currentTimeMillis()
    CoroutineScope(Dispatchers.IO).launch {
        avSettings.setTimerDuration(startTime)
    }

    viewModel.mutableNavigation.emit(ContinueNavigation)
}

/** [scanStartJob] as the coroutine body LaunchAction starts. */
class ScanStartJob(
    private val viewModel: ScanViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scanStartJob(viewModel)
}
