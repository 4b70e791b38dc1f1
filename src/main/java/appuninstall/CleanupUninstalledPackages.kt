/*
 * Removes every package that is no longer installed from the pending-uninstall list. Each package
 * is checked on the IO dispatcher.
 */
package appuninstall

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanupUninstalledPackages(private val viewModel: AppUninstallerViewModel) {
    suspend fun run() {
        val pending = viewModel.pendingUninstalls.value ?: return
        // Loops over the list taken at the start. setPackageSelected assigns a new list, so
        // removing entries does not disturb this iteration.
        for (pkg in pending) {
            val isInstalled = withContext(Dispatchers.IO) {
                PackageInstalledCheck(viewModel, pkg).run()
            }
            if (!isInstalled) {
                viewModel.setPackageSelected(pkg, false)
            }
        }
    }
}
