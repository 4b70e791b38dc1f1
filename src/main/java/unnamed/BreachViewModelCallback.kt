/*
 * Handles three storage callbacks chosen by kind. Kind 0 applies the boolean choice, calls refresh
 * and passes false to dialogVisible.j. Kind 1 ignores the boolean, passes false to
 * promptVisible.j, launches StorageChoiceTask with false on Dispatchers.IO, then refreshes and
 * clears dialogVisible the same way. Other kinds launch StorageUriTask for the given Uri on
 * Dispatchers.IO.
 */
package unnamed

import android.net.Uri

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

import no.d0_2

import storage.StorageChoiceTask
import storage.StorageUriTask
import storage.StorageViewModel

class BreachViewModelCallback(
    @JvmField val viewModel: StorageViewModel,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val booleanValue = p1 as Boolean
                viewModel.applyChoice(booleanValue)
                viewModel.refresh()
                viewModel.dialogVisible.j(false)
            }
            1 -> {
                p1 as Boolean
                viewModel.promptVisible.j(false)
                // launch returns without waiting, so refresh runs before the task has necessarily
                // finished.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = StorageChoiceTask(viewModel, false, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                viewModel.refresh()
                viewModel.dialogVisible.j(false)
            }
            else -> {
                val uri = p1 as Uri
                uri.toString()
                viewModel.viewModelScope.launch(Dispatchers.IO, block = StorageUriTask(viewModel, uri, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
        return d0_2.a
    }
}
