/*
 * Mirrors every incoming state into a MutableState remembered here and gives those copies to one
 * ScanScreen. Each recomposition rewrites the copies, so that screen object sees new values
 * without being rebuilt. A Premium card click is a flag that a LaunchedEffect turns into a paywall
 * request and then clears. The ScanScreen is rebuilt only when viewModel, onScanFinished or
 * adManager change. The scroll state, analytics and other arguments it captured on its first build
 * are kept until then.
 */
package selberix

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ads.LocalAdManager
import app.analytics.LocalAnalyticsUtil
import app.continuation.AvSettingsRepository
import app.scan3.ScanIdle
import app.scan3.ScanMode
import app.scan3.ScanScreen
import app.scan3.ScanState
import app.scan3.ScanViewModel
import app.selberix.SelbeRixResultEntity

/**
 * The body of the scan screen (common.AppUtils.SelbeRixScreen): [ScanScreen], given the screen's
 * own copies of the view model's states, as it takes them. A free user in the scan cooldown gets
 * the rewarded-ad scan in place of the start button; the Premium card opens the paywall.
 */
@Composable
fun SelbeRixContent(
    padding: PaddingValues,
    scrollState: ScrollState,
    @Suppress("UNUSED_PARAMETER") config: AvSettingsRepository,
    isPremium: State<Boolean>,
    viewModel: ScanViewModel,
    onScanFinished: () -> Unit,
    selectedScanType: MutableState<ScanMode>,
    paywallRequest: MutableState<PaywallRequest?>,
    scanState: State<ScanState>,
    scanResults: State<List<SelbeRixResultEntity>>,
    scanProgress: State<Int?>,
    @Suppress("UNUSED_PARAMETER") isScanning: State<Boolean>,
    @Suppress("UNUSED_PARAMETER") detectedThreats: State<List<SelbeRixResultEntity>>,
    @Suppress("UNUSED_PARAMETER") lastScanTime: State<Long>,
    @Suppress("UNUSED_PARAMETER") screenController: Any?,
) {
    val online = viewModel.connectionState.collectAsState()
    val cooldown = viewModel.scanCount.collectAsState()
    // Written on every recomposition, so the ScanScreen built once below reads the current value
    // through this copy.
    val premium = remember { mutableStateOf(isPremium.value) }
    premium.value = isPremium.value
    val isOnline = remember { mutableStateOf(online.value) }
    isOnline.value = online.value
    // False while the free-scan cooldown runs (ScanScreen then offers the rewarded-ad scan).
    val noCooldown = remember { mutableStateOf(cooldown.value <= 0) }
    // A scanCount of 3 gives false; 0 or below gives true.
    noCooldown.value = cooldown.value <= 0
    // The view model goes back to Idle once a finished scan is counted (reset); the screen keeps
    // showing the finished scan until another starts.
    val finished = viewModel.finishedScan.collectAsState()
    val shownState = remember { mutableStateOf(scanState.value) }
    // Idle with no finished scan shows ScanIdle, Idle with a finished scan shows that scan, and
    // any other state is shown unchanged.
    shownState.value = if (scanState.value is ScanIdle) finished.value ?: ScanIdle else scanState.value
    val progress = remember { mutableStateOf<Int?>(null) }
    progress.value = scanProgress.value
    // Typed as List<*>? so the entity list passes through unchanged.
    val results = remember { mutableStateOf<List<*>?>(null) }
    results.value = scanResults.value
    val reviewExpanded = remember { mutableStateOf(false) }
    val premiumCardClicked = remember { mutableStateOf(false) }
    // Keyed on the flag. A click sets it true, this effect posts the request and resets it to
    // false, which relaunches the effect as a no-op, and so the next click works again.
    LaunchedEffect(premiumCardClicked.value) {
        if (premiumCardClicked.value) {
            paywallRequest.value = PaywallRequest("PremiumCard - Scan Screen")
            premiumCardClicked.value = false
        }
    }
    val analyticsUtil = LocalAnalyticsUtil.current
    val adManager = LocalAdManager.current
    // Keys decide when the screen is rebuilt; all other arguments are read only on the first
    // build.
    val screen = remember(viewModel, onScanFinished, adManager) {
        ScanScreen(
            scrollState, analyticsUtil, premium, viewModel, onScanFinished, selectedScanType, premiumCardClicked,
            shownState, progress, results, reviewExpanded, isOnline, noCooldown, adManager,
        )
    }
    screen(padding)
}
