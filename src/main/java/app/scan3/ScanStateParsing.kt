package app.scan3

import app.util5.ErrorReporter
import app.scan3.ScanCanceled
import app.scan3.ScanIdle
import app.scan3.ScanStarted

/**
 * The ScanState that SelbeRixWorker published as scanState and stateJson: the name alone for the
 * states without data, the JSON for Progress, Error and Finished. An unknown name reads as Idle.
 */
fun ErrorReporter.parseState(scanState: String, stateJson: String?): ScanState = when (scanState) {
    "Started" -> ScanStarted
    "Progress" -> ScanState.gson.fromJson(stateJson, Progress::class.java)
    "Error" -> ScanState.gson.fromJson(stateJson, ScanError::class.java)
    "Canceled" -> ScanCanceled
    "Interrupted" -> InterruptedState.INSTANCE
    "Finished" -> ScanState.gson.fromJson(stateJson, ScanFinished::class.java)
    else -> ScanIdle
}
