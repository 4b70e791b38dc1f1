/*
 * Draws the similar-photos screen from two view models. The progress model's scan state, elapsed
 * time and precision flag are observed and copied into screen-local states through
 * LaunchedEffects, and those copies go to the body. The review model supplies selection,
 * favourites and two dialog flags that the screen clears itself. Group refreshes and select-all
 * run in the review model's scope, so they outlive the effects that start them. The file
 * annotation makes ScreenComposables the Java class name for these functions.
 */
@file:JvmName("ScreenComposables")

package ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.cleaner.ScanProgressViewModel
import app.cleaner.ScanReviewViewModel
import app.cleaner.refreshGroupsJob
import app.cleaner.selectAllJob
import app.scan.ResultContent
import cleaner.IdleState
import cleaner.LoadingState
import cleaner.ProcessingState
import cleaner.ReviewState
import cleaner.ScanState
import cleaner.ScanningState
import dialogs.ConfirmationDialog
import ee.evralor.security.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PaddedContent

/**
 * The similar-photos screen (route "cleaner"): the scan starts when the screen first opens; the
 * title bar (ResultsScreenLambda kind 0) and the body (PaddedContent) follow the scan's state. Once
 * the comparison is over with groups found, the screen shows them for review (ReviewState), and
 * the review view model refreshes its groups (StateUpdateCoroutine).
 */
@Composable
fun CleanerScreen(scanProgressViewModel: ScanProgressViewModel, scanReviewViewModel: ScanReviewViewModel, onBack: () -> Unit) {
    val progress = scanProgressViewModel
    val review = scanReviewViewModel
    // A state not yet posted reads as ProcessingState, so the first frame shows the scan running.
    val scanState = progress.scanState.observeAsState().value ?: ProcessingState
    val found = progress.isScanning.observeAsState(false).value
    // Only IdleState together with true maps to ReviewState; IdleState with false stays IdleState,
    // and every other state passes through.
    val event: ScanState = if (scanState == IdleState && found) ReviewState else scanState

    // Seeded with the raw scanState rather than event. If the screen opens with groups already
    // found, the state is IdleState and event is ReviewState, so the first run below still counts
    // as an entry into review.
    val state = remember { mutableStateOf<ScanState>(scanState) }
    val isLoading = remember { mutableStateOf(false) }
    val elapsedMillis = remember { mutableStateOf(0L) }
    val showPrecisionHint = remember { mutableStateOf(false) }
    // Saved across recreation, so a rotation reruns the effect without starting a second scan.
    var started by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (!started) {
            started = true
            isLoading.value = true
            progress.startScan()
        }
    }
    // StateUpdateCoroutine: the old state is read before the new one is stored. Its check is idle to
    // review; here the groups and IdleState arrive in one main-thread call, so the screen can go
    // straight from the comparison to review, and any entry into review refreshes the groups.
    LaunchedEffect(event) {
        if (state.value !is ReviewState && event is ReviewState) {
            // Runs in the view model's scope, so a new event cancelling this effect does not
            // cancel the refresh.
            review.viewModelScope.launch(Dispatchers.IO) { refreshGroupsJob(review) }
        }
        state.value = event
        // Loading ends only in IdleState or ReviewState; the startup effect sets it, and no other
        // state changes it.
        if (event is IdleState || event is ReviewState) isLoading.value = false
    }
    val elapsed = progress.discoveredFiles.observeAsState().value
    LaunchedEffect(elapsed) {
        // Measured only when the discovered-files value changes, so it does not tick on its own.
        // For example, startTime 10000 and now 12500 gives 2500.
        elapsedMillis.value = if (elapsed == null) 0L else System.currentTimeMillis() - progress.startTime
    }
    // The retry under "nothing found" is offered when the scan ran at the default precision.
    val atDefaultPrecision = progress.copyrightViolationFlow.collectAsState().value
    LaunchedEffect(atDefaultPrecision) { showPrecisionHint.value = atDefaultPrecision }

    Scaffold(
        topBar = {
            // The bar follows the view model: once the comparison is over (IdleState) it is the
            // results bar with select-all and favourites, groups found or not.
            ResultContent(
                state = scanState,
                title = elapsed?.let { "${it.first}:${it.second}" },
                onBackClick = {
                    progress.loadResults()
                    onBack()
                },
                onSelectAll = { review.viewModelScope.launch(Dispatchers.IO) { selectAllJob(review) } },
                onAddToFavorites = { review.addToFavorites(true) },
                allSelected = review.loading.observeAsState().value ?: false,
                subtitle = stringResource(R.string.results),
            )
        },
    ) { padding ->
        PaddedContent(state.value, progress, review, onBack, isLoading, showPrecisionHint, elapsedMillis)(padding)
    }

    // GroupCheckCoroutine's answers: nothing selected, or whole groups selected for deletion.
    if (review.messages.observeAsState().value == true) {
        ConfirmationDialog(
            onConfirm = { review.messages.value = false },
            onDismiss = {
                review.messages.value = false
                onBack()
            },
            title = stringResource(R.string.no_selection),
            message = stringResource(R.string.please_select_at_least_one_item_to_proceed),
            confirmText = stringResource(R.string.button_title_continue),
            dismissText = stringResource(R.string.button_title_exit),
            icon = {},
            tag = "PhotoCleanerNothingSelectedDialog",
        )
    }
    if (review.errorState.observeAsState().value == true) {
        // Confirm clears the flag, reloads groups and clears busy in that order; cancel only
        // clears the flag.
        ConfirmationDialog(
            onConfirm = {
                review.errorState.value = false
                review.loadGroups()
                review.busy.value = false
            },
            onDismiss = { review.errorState.value = false },
            title = stringResource(R.string.delete_selected),
            message = stringResource(R.string.delete_whole_groups_question),
            confirmText = stringResource(R.string.delete),
            dismissText = stringResource(R.string.cancel),
            icon = {},
            tag = "PhotoCleanerDeleteGroupsDialog",
        )
    }
}
