/*
 * Wraps one step that passes the stored NavigationViewModel to the DrasaTraViewModel when execute
 * runs.
 */
package security.network.audit

import app.navigation2.NavigationViewModel

class NavigationViewModelSetter(
    private val viewModel: DrasaTraViewModel,
    private val navigationViewModel: NavigationViewModel
) {

    suspend fun execute() {
        viewModel.setNavigationViewModel(navigationViewModel)
    }
}
