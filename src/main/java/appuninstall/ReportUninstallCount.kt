/*
 * Sends one uninstall event per package name over the shared event channel, then logs a single
 * analytics event with the number of names.
 */
package appuninstall

import app.event.EventBus
import app.event.PackageUninstallEvent

class ReportUninstallCount(
    private val packageList: List<String>,
    private val viewModel: AppUninstallerViewModel
) {
    suspend fun run() {
        for (pkg in packageList) {
            EventBus.eventChannel.send(PackageUninstallEvent(pkg))
        }
        viewModel.analyticsUtil.logEvent("au_app_uninstall", mapOf("count" to packageList.size.toString()))
    }
}
