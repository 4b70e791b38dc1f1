/*
 * Runs all four steps on every sort choice, in a fixed order: the mode is stored first and the
 * dialog closes last.
 */
package unnamed

import androidx.compose.runtime.MutableState
import app.storage2.SortMode
import appuninstall.App
import appuninstall.AppUninstallerViewModel
import kotlin.jvm.internal.Ref

/**
 * The uninstaller's sort choice (from its sort dialog and SortOrderAction): keeps the mode, shows
 * its label ([labels] holds a SortMode-to-label map) in the dropdown, sorts the shown list ([apps])
 * again and closes the dialog.
 */
class ActionHandler(
    private val labels: Ref.ObjectRef<Any?>,
    private val viewModel: AppUninstallerViewModel,
    private val apps: Ref.ObjectRef<Any?>,
    private val query: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
) : (SortMode) -> Unit {
    override fun invoke(mode: SortMode) {
        // Stored before the list is sorted again below.
        viewModel.sortMode = mode
        (labels.element as? Map<*, *>)?.get(mode)?.let { query.value = it as String }
        // A null apps list is passed to sortPackages as null; a non-list element throws
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        viewModel.filteredPackages.value = viewModel.sortPackages(apps.element as List<App>?)
        // Closed last, after the new list has been posted.
        showDialog.value = false
    }
}
