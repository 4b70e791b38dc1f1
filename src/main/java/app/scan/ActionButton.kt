/*
 * Chooses the label for the cleaner's main action from the current cleaner state and shows it in a
 * padded PrimaryButton. The click handler is passed through unchanged, so the caller decides what
 * each label's click does.
 */
package app.scan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ee.evralor.security.R
import cleaner.CleanerState
import cleaner.IdleState
import cleaner.LoadingState
import cleaner.ReadyState
import cleaner.ResultsState
import cleaner.ScanStart
import app.ui.PrimaryButton
import util.formatBytes

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    currentState: CleanerState,
    showBadge: Boolean?,
    totalSize: Long?,
    onActionClick: () -> Unit,
) {
    // This when is used as a value and has no else branch, so it compiles only if these five cases
    // cover every CleanerState.
    val buttonText = when (currentState) {
        is ScanStart, is LoadingState -> stringResource(R.string.stop)

        is IdleState -> if (totalSize != null && totalSize > 0L) {
            stringResource(R.string.clean, formatBytes(totalSize.toDouble()))
        } else {
            stringResource(R.string.finish)
        }

        is ResultsState -> if (showBadge == true) {
            stringResource(R.string.see_results)
        } else {
            stringResource(R.string.btn_title_done)
        }

        is ReadyState -> stringResource(R.string.btn_title_start_cleaning)
    }

    // Nothing to show without a label
    if (buttonText.isEmpty()) {
        return
    }

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        PrimaryButton(
            buttonText,
            onActionClick,
            contentDescription = "Similar Photo Cleaner - $buttonText",
        )
    }
}
