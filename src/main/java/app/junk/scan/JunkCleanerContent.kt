/*
 * Draws the bottom area of the junk cleaner screen from the shared state. In Ready or Results an
 * action button shows the state, the badge flag and the total size. In Idle a hint text appears,
 * and a spacer always reserves room for the navigation bar. A click launches ActionClickHandler in
 * the given scope, so its suspend work runs outside composition, and onClick reaches it as onDone.
 */
package app.junk.scan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.scan.ActionButton
import cleaner.CleanerState
import cleaner.IdleState
import cleaner.ReadyState
import cleaner.ResultsState
import ee.evralor.security.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class JunkCleanerContent(
    private val scope: CoroutineScope,
    private val state: MutableState<CleanerState>,
    private val viewModel: JunkScanViewModel,
    private val onClick: () -> Unit,
    private val enabled: MutableState<Boolean>,
    private val sizeBytes: MutableState<Long>
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(4.dp)) {
            if (state.value is ReadyState || state.value is ResultsState) {
                // Reading the three states here subscribes this composable to them, so the button
                // redraws when any of them changes.
                val itemValue = state.value
                val itemValue2 = enabled.value
                val itemValue3 = sizeBytes.value
                // The lambda is remembered per scope, state, viewModel and onClick; each click
                // builds a fresh ActionClickHandler, which reads the state at that moment.
                val onActionClick = remember<() -> Unit>(scope, state, viewModel, onClick) {
                    { scope.launch { ActionClickHandler(viewModel, onClick, state)() } }
                }
                ActionButton(
                    currentState = itemValue,
                    showBadge = itemValue2,
                    totalSize = itemValue3,
                    onActionClick = onActionClick
                )
            }
            if (state.value is IdleState) {
                Text(
                    text = stringResource(R.string.proceed_with_checking_the_results_and_deleting_the_selected_items),
                    modifier = Modifier.padding(16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The spacer's height equals the navigation bar inset, keeping the content above the
            // system bar.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}
