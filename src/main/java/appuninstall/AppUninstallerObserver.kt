/*
 * Refreshes the uninstall screen on each resume by starting two coroutines: one reloads installed
 * packages, the other prunes pending uninstalls.
 */
package appuninstall

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppUninstallerObserver(private val viewModel: AppUninstallerViewModel) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            LoadUninstallList(viewModel).run()
        }
        // This runs on the scope's main dispatcher because the cleanup writes LiveData through
        // .value, which needs the main thread. Only each package check moves to IO.
        viewModel.viewModelScope.launch {
            CleanupUninstalledPackages(viewModel).run()
        }
    }
}
