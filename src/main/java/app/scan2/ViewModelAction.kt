package app.scan2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handlers of the result screen, as LaunchAction: kind 1 publishes the next step, kind 2
 * deletes the selected results, any other kind records a scan start and goes on.
 */
class ViewModelAction(
    private val viewModel: ScanViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> viewModel.viewModelScope.launch { publishUiStateJob(viewModel) }
            2 -> viewModel.viewModelScope.launch(Dispatchers.IO) { deleteSelectedFilesJob(viewModel) }
            else -> viewModel.viewModelScope.launch(Dispatchers.IO) { scanStartJob(viewModel) }
        }
    }
}
