/*
 * Draws the body of the cleaner scan screen for the current ScanState, followed by a bottom bar
 * that is always shown. The state is matched in order: idle and not loading shows a "nothing
 * found" hint with an optional button; scanning, processing, idle-while-loading and loading show
 * the progress view; review shows the results. The Compose state holders passed in are read during
 * composition, so a change to them redraws this content. The bottom bar gets a handler that is
 * kept across recompositions until one of its inputs changes.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cleaner.ScanState
import cleaner.IdleState
import cleaner.LoadingState
import cleaner.ProcessingState
import cleaner.ReviewState
import cleaner.ScanningState
import androidx.lifecycle.viewModelScope
import app.cleaner.LoadAccuracyCoroutine
import kotlinx.coroutines.launch
import ee.evralor.security.R
import results.ScanResults
import app.cleaner.ScanProgressViewModel
import app.cleaner.ScanReviewViewModel
import scanning.ScanBottomBar
import app.scan.CleanerScreen as ScanProgress
import app.theme.AppColors.hintText as HintTextColor

/**
 * The constructor captures the scan state and view models for one composition; the three
 * MutableState fields are read inside invoke, so their current values are used on each
 * recomposition.
 */
class PaddedContent(
    private val state: ScanState,
    private val controller: ScanProgressViewModel,
    private val uiState: ScanReviewViewModel,
    private val onDismiss: () -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val showPrecisionHint: MutableState<Boolean>,
    private val elapsedMillis: MutableState<Long>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // Branch order matters: an IdleState with isLoading false stops here, so an IdleState
            // reaches the progress branch below only while loading is true.
            if (state is IdleState && !isLoading.value) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = 20.dp)
                        .padding(top = 20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.nothing_found),
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    Text(
                        text = stringResource(R.string.try_lower_precision_setting),
                        color = HintTextColor,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // The precision button appears only while showPrecisionHint is true; the
                    // "nothing found" texts show either way.
                    if (showPrecisionHint.value) {
                        Button(
                            // ClickAction kind 0, on the main thread: load() sets the state with setValue.
                            onClick = remember(controller) { { controller.viewModelScope.launch { LoadAccuracyCoroutine(controller).load() } } },
                            modifier = Modifier.padding(top = 16.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.onSecondary,
                            ),
                            content = ScanScreenComposables.buttonContent,
                        )
                    }
                }
            } else if (state is ScanningState || state is ProcessingState || state is IdleState || state is LoadingState) {
                // weight(1f) lets the progress view take the space left above the bottom bar. A
                // state that matches none of these branches leaves that space empty and shows only
                // the bottom bar.
                ScanProgress(controller, Modifier.weight(1f).padding(horizontal = 20.dp))
            } else if (state is ReviewState) {
                ScanResults(uiState, Modifier.weight(1f))
            }
            // Reading both state values here, not inside the bottom bar call, subscribes this
            // composable to them, so a change in loading or elapsed time recomposes it.
            val loading = isLoading.value
            val elapsed = elapsedMillis.value
            // The handler is rebuilt only when one of the listed keys changes. The elapsed time
            // and the hint flag are not keys, so their changes reuse the same handler.
            val onAction = remember(state, controller, onDismiss, isLoading, uiState) {
                StateActionHandler(state, controller, onDismiss, uiState, isLoading)
            }
            ScanBottomBar(state = state, isLoading = loading, elapsedMillis = elapsed, onAction = onAction)
        }
    }
}
