package app.startup2

import ee.evralor.security.MainActivity
import kotlinx.coroutines.delay
import navigation.AvConsentOnboardingPage
import navigation.AvScanPage
import app.navigation2.Breaches
import navigation.NetworkSecurityPage
import navigation.SettingsPage
import navigation.SystemCleanerPage
import app.navigation2.UiState
import routing.NavigationRouter
import state.ScanState

/**
 * Post-startup navigation routing.
 *
 * Waits until scanState has a result, then routes to the pending
 * navigation target.
 *
 * **Flow:**
 * 1.  Delay loop polls ScanState for readiness (max 50×100ms = 5s).
 * 2.  When the state has a result, pick the route for the pending
 *     navigation target.
 * 3.  Route to the appropriate destination.
 * 4.  Clear the pending target in the view model.
 */
internal suspend fun notificationRouteCoroutine(
    scanState: ScanState,
    owner: MainActivity,
    navTarget: UiState,
) {
    // Allow up to 5 seconds for scan state to materialize
    for (attempt in 0 until 50) {
        // The check comes before the delay, so a state that is already ready breaks out with no
        // wait.
        if (scanState.hasResult()) {
            break
        }
        delay(100L)
    }
    // Checked again after the loop. If all 50 polls fail, nothing is routed and the pending target
    // is left set.
    if (scanState.hasResult()) {
        val w = owner.navigationOwner
        when (navTarget) {
            is Breaches -> {
                // A null tabId gives "breaches"; a tabId of 2 gives "breaches/2".
                val route =
                    navTarget.tabId?.let { "breaches/$it" }
                        ?: "breaches"
                NavigationRouter.route(scanState, route, w)
            }
            is SystemCleanerPage -> {
                NavigationRouter.route(scanState, "cleaner", w)
            }
            is SettingsPage -> {
                NavigationRouter.route(scanState, "settings", w)
            }
            is AvScanPage -> {
                NavigationRouter.route(scanState, "av_scan", w)
            }
            is AvConsentOnboardingPage -> {
                NavigationRouter.route(scanState, "av_consent_onboarding", w)
            }
            is NetworkSecurityPage -> {
                NavigationRouter.route(scanState, "network_security", w)
            }
        }
        // Cleared only after a route was issued, so a target that timed out is kept.
        owner.viewModel.navigation.value = null
    }
}
