/*
 * Handles the uninstall confirmation: hides the confirm dialog, maps the chosen apps to their
 * package names and hands them to ReportUninstallCount in the view model's scope.
 */
package app.selection

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import appuninstall.App
import appuninstall.AppUninstallerViewModel
import appuninstall.ReportUninstallCount
import kotlinx.coroutines.launch

/**
 * Confirms the uninstall of the selected apps: the dialog closes and each app goes to the system
 * uninstaller (ReportUninstallCount sends a PackageUninstallEvent for each and logs the count). [id] is the callback's number on the screen.
 */
class SelectedAppsAction(
    private val viewModel: AppUninstallerViewModel,
    private val selected: List<App>,
    private val visible: MutableState<Boolean>,
    val id: Int,
) : () -> Unit {
    override fun invoke() {
        // The dialog is hidden first, so it closes at once even though the uninstall work runs
        // afterwards.
        visible.value = false
        val packages = selected.map { it.packageName }
        viewModel.viewModelScope.launch { ReportUninstallCount(packages, viewModel).run() }
    }
}
