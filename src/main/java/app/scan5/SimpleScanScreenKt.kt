/*
 * Renders the scan screen as one scrollable column whose sections fade in and out according to the
 * scan state collected from ScanViewModel. Idle shows the hint, the start button and the skip
 * section; a started or progressing scan shows results and a stop button; a finished scan keeps
 * the results and triggers onScanFinished. Consent values from SelbeRixViewModel, together with a
 * local consentChecked flag, decide whether the consent text and the offline warning appear. The
 * start button only raises showConsentDialog; the dialog then starts or dismisses the scan through
 * ScanViewModel, and each of its callbacks closes the dialog first.
 */
package app.scan5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import app.consent.ConsentDialog

import ee.evralor.security.R

import app.drarodor.ComposeAnalytics

import app.scan3.Progress
import app.scan3.ScanFinished
import app.scan3.ScanIdle
import app.scan3.ScanStarted
import app.scan3.ScanViewModel

import qf.ScanningStateHeader

import app.paywall3.LocalPaywall

import app.analytics.LocalAnalyticsUtil

import zh.SettingsScreen

/**
 * Callers supply the navigation callbacks, while both view models default to Hilt instances scoped
 * to the nearest ViewModelStoreOwner.
 */
@Composable
fun SimpleScanScreen(
    onScanStarted: () -> Unit,
    onSkipScan: () -> Unit,
    onScanFinished: () -> Unit,
    scanViewModel: ScanViewModel = hiltViewModel<ScanViewModel>(),
    selbeRixViewModel: SelbeRixViewModel = hiltViewModel<SelbeRixViewModel>()
) {
    // scanState drives every AnimatedVisibility in the column below.
    val scanState by scanViewModel.scanTypeFlow.collectAsState()
    // Stays null until the results flow first emits.
    val scanResults by scanViewModel.scanResults.collectAsState(initial = null)
    val penalties by scanViewModel.scanDurationFlow.collectAsState()
    val progress by scanViewModel.progress.observeAsState()
    // observeAsState yields null before the LiveData has a value, which is why the checks below
    // compare against true.
    val scanAllowed by selbeRixViewModel.scanAllowed.observeAsState()
    val consentGiven by selbeRixViewModel.consentGiven.observeAsState()

    // Local UI state that is combined with consentGiven to decide whether the offline warning
    // shows.
    var consentChecked by remember { mutableStateOf(value = false) }
    // Set true by the start button's callback and reset to false by both dialog callbacks.
    var showConsentDialog by remember { mutableStateOf(value = false) }

    // A false value means offline, which can show the internet warning below.
    val connectionState by scanViewModel.connectionState.collectAsState()

    val avSimpleScanAnalytics = LocalAnalyticsUtil.current
    val paywallManager = LocalPaywall.current

    // Keyed on Unit, so the paywall check runs once when the screen enters composition and not
    // again on recomposition.
    LaunchedEffect(Unit) {
        scanViewModel.autoShowPaywallIfNeeded(paywallManager)
    }

    // Re-runs on every scanState change, so onScanFinished fires each time the state becomes
    // ScanFinished.
    LaunchedEffect(key1 = scanState) {
        if (scanState is ScanFinished) onScanFinished()
    }

    SettingsScreen()
    ComposeAnalytics(screenName = "SimpleScanScreen", null)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.weight(0.5f))

        ScanningStateHeader(scanState)

        Spacer(modifier = Modifier.height(16.dp))

        // Shares the ScanIdle condition with the start button and the skip section, so all three
        // appear and disappear together.
        AnimatedVisibility(
            visible = scanState is ScanIdle,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
            content = scanRecommendedText
        )

        // Unlike the stop button below, the results stay visible once the scan reaches
        // ScanFinished.
        AnimatedVisibility(
            visible = scanState is ScanStarted || scanState is Progress || scanState is ScanFinished,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            ResultVisibilityContent(
                scanState = scanState,
                scanResults = scanResults,
                penalties = penalties,
                progress = progress
            )
        }

        Spacer(
            modifier = Modifier.weight(1f)
        )

        // A null value before the first emission counts as not allowed, so the consent text stays
        // hidden.
        AnimatedVisibility(
            visible = scanAllowed == true,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            ConsentTextContent(
                consentChecked = consentChecked,
            )
        }

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        // For example, offline with stored consent true shows the warning, while offline with
        // neither consentGiven nor consentChecked true shows nothing.
        if (!connectionState && (consentGiven == true || consentChecked)) {
            Text(
                text = stringResource(R.string.internet_needed_for_scan),
                modifier = Modifier.fillMaxWidth(),
                color = Color.Red,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        AnimatedVisibility(
            visible = scanState is ScanIdle,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // Receives the dialog trigger as a lambda, so only this screen changes
            // showConsentDialog.
            StartScanButtonContent(
                selbeRixViewModel = selbeRixViewModel,
                consentGiven = consentGiven,
                consentChecked = consentChecked,
                connectionState = connectionState,
                onShowConsentDialog = { showConsentDialog = true }
            )
        }

        // Visible only while a scan is running; the button hides again at ScanFinished or
        // ScanIdle.
        AnimatedVisibility(
            visible = scanState is ScanStarted || scanState is Progress,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            StopScanButtonContent(
                scanViewModel = scanViewModel
            )
        }

        AnimatedVisibility(
            visible = scanState is ScanIdle,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // A different overload from the results view above, chosen by its named parameters; it
            // is handed onSkipScan for the skip path.
            ResultVisibilityContent(
                selbeRixViewModel = selbeRixViewModel,
                analyticsUtil = avSimpleScanAnalytics,
                onSkipScan = onSkipScan,
                consentChecked = consentChecked
            )
        }

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        // Keeps the content clear of the system bars.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))

        // The dialog is composed only while this flag is set, so clearing it in either callback
        // removes the dialog.
        if (showConsentDialog) {
            val context = LocalContext.current
            // Because this remember sits inside the if, its state is dropped when the dialog
            // closes and starts again at false on the next opening.
            val dialogState = remember { mutableStateOf(false) }
            ConsentDialog(
                context,
                dialogState,
                {
                    showConsentDialog = false
                    // Confirming starts the scan and passes along the screen's analytics util.
                    scanViewModel.scanStarts(avSimpleScanAnalytics)
                },
                {
                    showConsentDialog = false
                    // Dismissing reports the cancelled scan through the view model instead of
                    // starting one.
                    scanViewModel.scanDismissed(avSimpleScanAnalytics)
                }
            )
        }
    }
}
