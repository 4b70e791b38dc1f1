/*
 * Loads installed packages from the repository's service, setting the loading flag around the
 * call. It then posts the sorted list, or null, to filteredPackages.
 */
package appuninstall

import app.common.AppComponent

class LoadUninstallList(private val viewModel: AppUninstallerViewModel) {
    suspend fun run() {
        // Uses postValue because the callers run this on an IO coroutine rather than the main
        // thread.
        viewModel.loading.postValue(true)
        val installedPackages = (viewModel.repository as AppComponent).service.getInstalledPackages()
        if (installedPackages != null) {
            val size = installedPackages.size
        }
        viewModel.loading.postValue(false)
        viewModel.filteredPackages.postValue(viewModel.sortPackages(installedPackages))
    }
}
