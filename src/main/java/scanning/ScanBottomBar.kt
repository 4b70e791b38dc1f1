/*
 * Stacks an elapsed-time label over an action button, both centred, for the current ScanState. The
 * timer shows only while scanning, processing or loading. The button's label depends on the state,
 * and a press calls onAction and discards its result.
 */
package scanning

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.PrimaryButton
import cleaner.FinishedState
import cleaner.IdleState
import cleaner.LoadingState
import cleaner.ProcessingState
import cleaner.ReviewState
import cleaner.ScanState
import cleaner.ScanningState
import ee.evralor.security.R

/**
 * The similar-photos screen's bottom bar: the time a scan has run while it runs, and the button
 * for what [onAction] (StateActionHandler) does in [state]: stop the comparison, leave once nothing
 * was found, delete the selection under review, or show the results. [onAction] is the Java
 * StateActionHandler, a Function0 whose value is not used.
 */
@Composable
fun ScanBottomBar(state: ScanState, isLoading: Boolean, elapsedMillis: Long, onAction: () -> Any?) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (state is ScanningState || state is ProcessingState || state is LoadingState) {
            // The time is shown in whole seconds as minutes and seconds: 125400 ms gives 125 s,
            // printed as 02:05. Minutes are not capped, so 6000 s prints as 100:00.
            val seconds = elapsedMillis / 1000
            Text(
                "%02d:%02d".format(seconds / 60, seconds % 60),
                modifier = Modifier.padding(bottom = 8.dp),
                style = MaterialTheme.typography.labelLarge,
            )
        }
        // ScanningState and ProcessingState show only the timer. LoadingState shows both the timer
        // and Stop, and IdleState hides the button while isLoading.
        val label = when (state) {
            is LoadingState -> R.string.stop
            is IdleState -> if (isLoading) null else R.string.finish
            is ReviewState -> R.string.delete_selected
            is FinishedState -> R.string.see_results
            else -> null
        }
        if (label != null) {
            val text = stringResource(label)
            // The content description is the label with a fixed prefix.
            PrimaryButton(text, { onAction() }, contentDescription = "Similar Photo Cleaner - $text")
        }
    }
}
