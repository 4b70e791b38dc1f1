/*
 * Builds the two-page dashboard in Compose: DashboardScreen owns a pager state, a tab bar whose
 * items scroll the pager, and a back handler, and each page is drawn by DashboardPageContent with
 * the view models and callbacks passed down. SecuritySection and CleaningSection are scrollable
 * columns that wrap the shared card composables and forward the click callbacks. Back handling
 * takes two steps through the isExitingState flag, which a LaunchedEffect keyed on that flag hands
 * to ResetFlagJob on each change.
 */
package app.dashboard

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CleaningServices
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.LocalAdManager
import app.analytics.TrackScreen
import app.billing.LocalSubscription
import androidx.lifecycle.viewModelScope
import app.dashboard2.AppHeader
import app.gallery.ui.UpdatedTosScreen
import app.dashboard2.DashboardScreen as DashboardCleaningCards
import app.dashboard2.DashboardSecurityCards
import app.navigation2.NavigationViewModel
import ee.evralor.security.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import security.network.audit.DrasaTraScreen

/** Column of cleaning cards. */
@Composable
fun CleaningSection(
    onDeepCleanerPressed: () -> Any?,
    onAppUninstallerPressed: () -> Any?,
    onJunkCleanerPressed: () -> Any?,
) {
    // Passes a fixed screen name to TrackScreen; SecuritySection passes its own name, so the two
    // pages are told apart.
    TrackScreen("Dashboard - Cleaning")
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp)) {
        DashboardSpacer()
        // Arguments are positional, so their order must match the card composable's parameters:
        // deep cleaner, uninstaller, junk cleaner.
        DashboardCleaningCards(
            { onDeepCleanerPressed() },
            { onAppUninstallerPressed() },
            { onJunkCleanerPressed() },
        )
    }
}

/**
 * The dashboard: the app header with the settings button, the Security and Cleaning pages and the
 * tab bar under them. Back asks once more before leaving.
 */
@Composable
internal fun DashboardScreen(
    dashboardVM: SecurityViewModel,
    navigationViewModel: NavigationViewModel,
    onDeepCleanerPressed: () -> Any?,
    onSettingsPressed: () -> Any?,
    onCheckBreachesPressed: () -> Any?,
    onAppUninstallerPressed: () -> Any?,
    onSelbeRixPressed: () -> Any?,
    onNetworkSecurityPressed: () -> Any?,
    onJunkCleanerPressed: () -> Any?,
) {
    val adManager = LocalAdManager.current
    // The saved int is read once here and never written in this function, so the pager always
    // starts on page 0, the Security tab; later tab changes live only in pagerState.
    val currentPage = rememberSaveable { mutableIntStateOf(0) }.intValue
    // The page count of 2 must match the two tab items in the bottom bar.
    val pagerState = rememberPagerState(currentPage) { 2 }
    // Starts false until the subscription flow emits, so the ad check below treats the user as not
    // premium until then.
    val premiumState = LocalSubscription.current.premiumState.collectAsState(false)
    val scope = rememberCoroutineScope()
    // Plain remember rather than rememberSaveable, so a configuration change clears a pending
    // first back press.
    val isExitingState = remember { mutableStateOf(false) }
    val isVisible = dashboardVM.privacyCache.collectAsState(false)
    val isLoading = adManager.loading.observeAsState(false)
    val localContext = LocalContext.current
    // The back callback is off while the privacy notice shows.
    val onBack = remember(scope, localContext) {
        {
            // The first press sets the flag and shows a hint; a press with the flag set launches WarmupJob.
            if (isExitingState.value) {
                // The coroutine runs in the composition scope, so it is cancelled if the dashboard
                // leaves composition.
                scope.launch { WarmupJob().run() }
            } else {
                isExitingState.value = true
                Toast.makeText(localContext, localContext.getString(R.string.press_back_again_to_exit_the_app), Toast.LENGTH_SHORT).show()
            }
        }
    }
    // While the privacy value is true the handler is disabled and back goes to any outer handler
    // instead of the two-step exit.
    BackHandler(!(isVisible.value as Boolean)) { onBack() }
    // A new key cancels the previous run, so ResetFlagJob restarts on every flag change, including
    // the first composition with false.
    LaunchedEffect(isExitingState.value) { ResetFlagJob(isExitingState).run() }
    val loadingValue = isLoading.value
    // ProStatusRefresher's body: with ads set up and no premium, the cleaner banners are loaded on IO.
    LaunchedEffect(loadingValue) {
        // Example: loading turns true while premium is false, so ads load; with premium true
        // nothing starts. premiumState is not a key, so a later premium change does not rerun
        // this.
        if (loadingValue && !premiumState.value) {
            // Launched in the composer scope rather than the effect's own, so a later change of
            // loadingValue does not cancel a load already running.
            scope.launch(Dispatchers.IO) { LoadCleanerAdsJob(adManager).run() }
        }
    }
    // Remembered per view model and launched in its scope, so PrivacyLoader keeps running after
    // the dashboard leaves composition; the trailing Unit makes the lambda return Unit instead of
    // the Job.
    val onDismiss = remember(dashboardVM) { { dashboardVM.viewModelScope.launch(Dispatchers.IO) { PrivacyLoader(dashboardVM)(this) }; Unit } }
    // The updated-terms prompt, while the stored terms version is older; Accept stores the current one.
    UpdatedTosScreen(isVisible.value as Boolean) { onDismiss.invoke() }

    Scaffold(
        topBar = { AppHeader { onSettingsPressed() } },
        bottomBar = {
            NavigationBar {
                // Selection follows pagerState.currentPage, so swiping also moves the highlight.
                NavigationBarItem(
                    selected = pagerState.currentPage == 0,
                    onClick = { scope.launch { pagerState.animateScrollToPage(0) } },
                    icon = { Icon(Icons.Filled.VerifiedUser, stringResource(R.string.security)) },
                    label = { Text(stringResource(R.string.security)) },
                )
                NavigationBarItem(
                    selected = pagerState.currentPage == 1,
                    onClick = { scope.launch { pagerState.animateScrollToPage(1) } },
                    icon = { Icon(Icons.Filled.CleaningServices, stringResource(R.string.cleaning)) },
                    label = { Text(stringResource(R.string.cleaning)) },
                )
            }
        },
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues).fillMaxSize()) {
            // weight(1f) gives the pager all height left in the column; each page index is passed
            // with every view model and callback.
            HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
                DashboardPageContent(
                    dashboardVM, navigationViewModel, page, onSelbeRixPressed, onCheckBreachesPressed,
                    onNetworkSecurityPressed, onDeepCleanerPressed, onAppUninstallerPressed, onJunkCleanerPressed,
                )
            }
        }
    }
}

/** A full-width card with rounded corners above the cleaning cards. */
@Composable
fun DashboardSpacer() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12),
        colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = MaterialTheme.colorScheme.primary),
        content = CardContent.content,
    )
}

/**
 * Column of security cards: the protection status card, then the three feature cards with their
 * counts.
 */
@Composable
fun SecuritySection(
    navigationViewModel: NavigationViewModel,
    securityRiskCount: Int,
    safeAppsCount: Int,
    avDetectedCount: Int,
    onSelbeRixPressed: () -> Any?,
    onCheckBreachesPressed: () -> Any?,
    onNetworkSecurityPressed: () -> Any?,
) {
    TrackScreen("Dashboard - Security")
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp)) {
        DrasaTraScreen(navigationViewModel)
        // The lambdas follow the card composable's positional order, which puts network security
        // before breaches, unlike this function's parameters; swapping them would wire the wrong
        // card.
        DashboardSecurityCards(
            securityRiskCount,
            safeAppsCount,
            avDetectedCount,
            { onSelbeRixPressed() },
            { onNetworkSecurityPressed() },
            { onCheckBreachesPressed() },
        )
    }
}
