/*
 * Builds a zero-argument callback that, when invoked, starts a coroutine in a view model's scope.
 * The kind value decides which types the stored view model and item are cast to, and which
 * dispatcher and block are launched.
 */
package app.scan2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cleaner.CleanerViewModel
import app.cleaner.HeaderItem
import app.cleaner.ToggleSelectionJob2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind 0: app info item on the result screen; any other kind: header item on the cleaner screen.
class LaunchAction2(
    val viewModel: ViewModel,
    val onFinish: Any?,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // When kind is 0, onFinish must be an AppInfoItem, or this cast throws
                // ClassCastException.
                val appInfoItem = onFinish as AppInfoItem
                val vm = viewModel as AvResultViewModel
                // Runs on Dispatchers.Default inside viewModelScope, so the coroutine is cancelled
                // when the view model is cleared.
                vm.viewModelScope.launch(
                    Dispatchers.Default,
                    block = ToggleSelectionCoroutine(
                        vm,
                        appInfoItem.appInfoDisplay,
                    ),
                )
            }
            else -> {
                val headerItem = onFinish as HeaderItem
                val viewModelx = viewModel as CleanerViewModel
                // Launched on Dispatchers.IO and keyed by the header's group id.
                viewModelx.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ToggleSelectionJob2(
                        headerItem.group.groupId,
                        viewModelx
                    )
                )
            }
        }
    }
}
