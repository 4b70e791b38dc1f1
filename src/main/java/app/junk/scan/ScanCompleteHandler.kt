/*
 * Completes a junk scan once every job is SCANNED or FAILED by emitting IdleState and logging the
 * finish event; otherwise it only reports the pending jobs.
 */
package app.junk.scan

import android.util.Log
import app.util5.ErrorReporter
import app.files.size.JunkCleanerItem
import app.files.size.ScanStatus
import cleaner.IdleState

class ScanCompleteHandler(
    private val viewModel: JunkScanViewModel
) {
    suspend operator fun invoke() {
        val jobStates = viewModel.jobStates.value
        // True when some job is still neither SCANNED nor FAILED.
        val allScanned =
            jobStates.any { jobState: JunkCleanerItem -> jobState.status != ScanStatus.SCANNED && jobState.status != ScanStatus.FAILED }
        if (allScanned) {
            val notReadyItems = viewModel.jobStates.value.filter { it.status != ScanStatus.SCANNED }
            ErrorReporter.report(
                Log.d(
                    "JunkScanViewModel",
                    "Scans not yet complete: $notReadyItems"
                )
            )
            return
        }
        viewModel.startTrigger.emit(IdleState)
        viewModel.analyticsUtil.logEvent("junk_scan_finished", null)
    }
}
