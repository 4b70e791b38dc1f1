/*
 * Only assigns target to the view model's navigation value, and each call replaces the previous
 * target.
 */
package security.network.audit

import app.navigation2.NavigationViewModel
import app.navigation2.UiState

/** Asks the activity for target; MainActivity.Content routes to it, as for a notification tap. */
fun NavigationViewModel.navigate(target: UiState) {
    navigation.value = target
}
