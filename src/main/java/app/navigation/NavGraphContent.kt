/*
 * Renders one navigation destination, picked by the tab index given at construction, as the
 * content lambda of a composable route. Indexes 0 and 1 remember their effects and navigation
 * callbacks, keyed on the view model, controller and current lifecycle, start the effects with
 * LaunchedEffect and hand the callbacks to their screen. Indexes 2 to 4 pass the controller and
 * view model straight to their screens, and any other index shows the tabs screen without a tab
 * id.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.consent.AvOnboardingScreen
import app.navigation2.NavigationViewModel
import common.AppUtils.Companion.SelbeRixScreen
import androidx.hilt.navigation.compose.hiltViewModel
import app.screens.TabsScreen
import app.screens.aboutContent
import app.settings.SettingsScreen

/** Content of the navigation graph destinations, selected by [tabIndex]. */
class NavGraphContent(
    private val viewModel: NavigationViewModel,
    private val navController: NavController,
    private val tabIndex: Int
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Takes the controller before the view model and delegates to the primary constructor, so
     * either argument order builds the same content.
     */
    constructor(
        navController: NavController,
        viewModel: NavigationViewModel,
        tabIndex: Int
    ) : this(viewModel, navController, tabIndex)

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        when (tabIndex) {
            0 -> {
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                // Remembered across recompositions so that SelbeRixEffect, which sets it to true
                // before navigating, opens the scan at most once while this destination stays
                // composed.
                val scanTriggered = remember { mutableStateOf(false) }

                val scanEffect = remember(viewModel, navController, lifecycle) {
                    SelbeRixEffect(scanTriggered, lifecycle, navController, viewModel)
                }
                // Keyed on Unit, so the check runs once when the destination enters composition; a
                // new scanEffect built after a key change does not restart it.
                LaunchedEffect(Unit, scanEffect)

                val onScan = remember(navController) { NavigateCallback(navController, 0) }
                val onScanDone = remember(navController, lifecycle) {
                    LifecycleNavigateCallback(navController, lifecycle, 0)
                }
                AvOnboardingScreen(onScan, onScanDone)
            }

            1 -> {
                val lifecycle = LocalLifecycleOwner.current.lifecycle

                val startScan = remember(viewModel) { ScanStartEffect(viewModel) }
                LaunchedEffect(Unit, startScan)

                // Holds false until the view model's LiveData emits, so the result effect first
                // runs with false.
                val scanState = viewModel.selbeRixLive.observeAsState(false)
                val scanned = scanState.value

                val resultEffect = remember(scanState, navController, lifecycle, viewModel) {
                    ScanResultEffect(scanState, lifecycle, navController, viewModel)
                }
                // Keyed on the observed value, so the result effect is cancelled and started again
                // each time the scan state changes; the effect object itself is not a key.
                LaunchedEffect(scanned, resultEffect)

                val onScan = remember(navController) { NavigateCallback(navController, 1) }
                val onScanDone = remember(navController, lifecycle) {
                    LifecycleNavigateCallback(navController, lifecycle, 1)
                }
                SelbeRixScreen(hiltViewModel(), onScan, onScanDone)
            }

            2 -> {
                SettingsScreen(navController, viewModel)
            }

            3 -> {
                aboutContent(navController, viewModel)
            }

            4 -> {
                // Null only when the entry has no arguments; a bundle without tabId gives 0, since
                // Bundle.getInt defaults to 0.
                val tabId = navBackStackEntry.arguments?.getInt("tabId")
                TabsScreen(navController, viewModel, tabId)
            }

            else -> {
                // Any index outside 0 to 4, negative ones included, lands here.
                TabsScreen(navController, viewModel)
            }
        }
    }
}
