/*
 * Three remembered states are shared by the body and the bottom bar: the screen state, the enabled
 * flag and the total bytes. The view model's start signals and job states feed the screen state
 * and the byte total. The body and the bar are built once for each key set, and because they hold
 * the state objects themselves, later changes still reach them.
 */
package app.junk.scan

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.files.size.ScanStatus
import cleaner.CacheAction
import cleaner.CleanerState
import cleaner.ReadyState
import cleaner.ScanStart
import kotlinx.coroutines.flow.combine

/**
 * The junk cleaner screen ("junk_cleaner"): the scan list (JunkCleanerBody) above the start / done
 * button (JunkCleanerContent). The screen state follows the view model's start signal; before any
 * job has left PENDING it is ReadyState, so the start button shows. A tap on a scanned kind hands it
 * to onOpenKind (the "junk_review/{kind}" route); onDone runs after the done button has reset the
 * scans.
 */
@Composable
fun JunkCleanerScreen(viewModel: JunkScanViewModel, onOpenKind: (CacheAction) -> Unit, onDone: () -> Unit) {
    val scope = rememberCoroutineScope()
    val state = remember { mutableStateOf<CleanerState>(ReadyState) }
    val enabled = remember { mutableStateOf(true) }
    val sizeBytes = remember { mutableStateOf(0L) }
    // On each return to the list (from a review) the kinds show what is left of their stored scans.
    LaunchedEffect(viewModel) { ScanAllKindsTask(viewModel)() }
    // combine emits whenever either flow does, using the latest value of both. An empty job list
    // counts as all PENDING, so ScanStart still maps to ReadyState. Job sizes 10, null and 5 give
    // 15 bytes.
    LaunchedEffect(viewModel) {
        viewModel.startSignals.combine(viewModel.jobStatesView) { signal, jobs ->
            sizeBytes.value = jobs.sumOf { it.size?.toLong() ?: 0L }
            if (signal == ScanStart && jobs.all { it.status == ScanStatus.PENDING }) ReadyState else signal
        }.collect { state.value = it }
    }
    // Kept in remember so the same body and bar survive recomposition.
    val body = remember(viewModel, state) { JunkCleanerBody(viewModel, state) { kind -> onOpenKind(kind as CacheAction) } }
    val content = remember(scope, state, viewModel) { JunkCleanerContent(scope, state, viewModel, onDone, enabled, sizeBytes) }
    Scaffold(bottomBar = { content() }) { padding -> body(padding) }
}
