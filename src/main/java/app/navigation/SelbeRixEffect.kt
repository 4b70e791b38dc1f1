package app.navigation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import app.navigation2.NavigationViewModel
import app.routing.navigateSafely
import kotlinx.coroutines.CoroutineScope

/** Opens the scan screen once, as soon as the antivirus settings are enabled. */
class SelbeRixEffect(
    private val scanTriggered: MutableState<Boolean>,
    private val lifecycle: Lifecycle,
    private val navController: NavController,
    private val viewModel: NavigationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null LiveData value counts as disabled.
        if (!scanTriggered.value && viewModel.avSettingsLive.value == true) {

            // Set before navigating so a relaunch never navigates twice.
            scanTriggered.value = true

            // As the consent's own button (NavGraphContent's NavigateCallback, kind 0): nothing is left under the scan to open it again.
            SelbeRixAction(navController, 0).invoke()
        }
    }
}
