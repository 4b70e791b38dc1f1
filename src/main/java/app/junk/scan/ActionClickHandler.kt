/*
 * Runs the cleaner's action-button click by state: Ready starts every scan, Results cancels all
 * work, resets the trigger to Ready and calls onDone, and any other state is only logged.
 */
package app.junk.scan

import android.util.Log
import androidx.compose.runtime.MutableState
import app.util5.ErrorReporter
import cleaner.CleanerState
import cleaner.ReadyState
import cleaner.ResultsState

class ActionClickHandler(
    private val viewModel: JunkScanViewModel,
    private val onDone: () -> Unit,
    private val status: MutableState<CleanerState>
) {
    suspend operator fun invoke() {
        // The state is read once so both checks see the same value; the log message reads it
        // again.
        val value = status.value
        if (value is ReadyState) {
            viewModel.startAllScans()
        } else if (value is ResultsState) {
            viewModel.workManager.cancelAllWork()
            viewModel.startTrigger.value = ReadyState
            onDone()
        } else {
            ErrorReporter.report(
                Log.d(
                    "JunkCleanerScreen",
                    "onActionClick: " + status.value
                )
            )
        }
    }
}
