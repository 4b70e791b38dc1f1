/*
 * Supplies the callback types of the scan destinations and two suspend effects. The first asks the
 * view model to load the scan-completed flag from storage. The second reacts to that flag by
 * opening the results route and resetting the flag.
 */
package app.navigation

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import app.navigation2.NavigationViewModel
import app.routing.navigateTo
import kotlinx.coroutines.CoroutineScope

/** The forward action of a [NavGraphContent] destination: kind 0 opens the scan, any other kind its results. */
typealias NavigateCallback = SelbeRixAction

/** The back action of a [NavGraphContent] destination: kinds 0 and 1 go to the dashboard. */
typealias LifecycleNavigateCallback = DashboardNavAction

/** On entering the scan screen: reads whether a finished scan left results (SelbeRixRefresh). */
class ScanStartEffect(
    private val viewModel: NavigationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is filled in by a coroutine in the view model's scope, so this returns before
        // the stored value has been read.
        viewModel.loadScanCompleted()
    }
}

/**
 * Opens the results once [scanned] is true, then clears the flag (AvResultUpdate); does nothing
 * while it is false or not read yet.
 */
class ScanResultEffect(
    private val scanned: State<Boolean?>,
    private val lifecycle: Lifecycle,
    private val navController: NavController,
    private val viewModel: NavigationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both null (not loaded yet) and false fall through; only an explicit true navigates.
        if (scanned.value == true) {
            navigateTo(navController, "av_result", lifecycle)
            // The flag is reset after navigating, so that coming back to the scan screen does not
            // open the results a second time.
            viewModel.mutableScanCompleted.value = false
        }
    }
}
