/*
 * Draws the scan summary from four observed states, and builds a remembered click callback for a
 * result action button. Both functions read state values and pass them to components from other
 * packages.
 */
package app.scan5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.scan3.ScanError
import app.scan3.ScanFinished
import app.scan3.ScanState
import app.scan4.ScanSummary
import app.screen.ScreenController
import unnamed.ResultActionCallback

@Composable
fun ResultVisibilityContent(
    scanFinished: State<ScanState>,
    foundThreats: State<List<String>>,
    scanTime: State<Long>,
    scanTimestamp: State<String>
) {
    val state = scanFinished.value
    // Nothing is drawn in the ScanFinished or ScanError states. The summary is composed only in
    // the other states.
    if (state is ScanFinished || state is ScanError) return
    ScanSummary(scanFinished.value, foundThreats.value, scanTime.value, scanTimestamp.value)
}

@Composable
fun ResultActionButtonContent(
    scanController: ToggleActionFactory,
    screenController: ScreenController,
    onAction: () -> Unit,
    actionState: MutableState<Boolean>,
    label: @Composable RowScope.() -> Unit
) {
    // The callback is rebuilt only when one of these three keys changes. actionState is not a key,
    // so a new MutableState passed later is not used until a key changes.
    val onClick = remember(scanController, screenController, onAction) {
        ResultActionCallback(scanController, screenController, onAction, actionState, 3)
    }
    Button(onClick = onClick, content = label)
}
