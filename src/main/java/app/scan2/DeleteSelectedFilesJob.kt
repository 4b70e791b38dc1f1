package app.scan2

import android.util.Log
import app.display.AppInfoDisplay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Removes the selected results: an installed app goes through the uninstall dialog (its row
 * leaves when the app is gone), a file is deleted with its row. The selection is then cleared
 * and the list rebuilt without them; a failure leaves that item listed.
 */
internal suspend fun deleteSelectedFilesJob(viewModel: ScanViewModel) {
    val selected = viewModel.mutableDetails.value.filterIsInstance<AppInfoDisplay>()
    val remaining = viewModel.mutableScanItems.value.filterIsInstance<AppInfoItem>()
        .map { it.appInfoDisplay }.toMutableList()
    for (item in selected) {
        try {
            if (item.isInstalled) {
                viewModel.deletionService.uninstallApp(item.packageName)
            } else {
                viewModel.deletionService.deleteFile(item.filePath)
                remaining.remove(item)
            }
        } catch (e: Exception) {
            Log.e("AvResultViewModel", "Error deleting ${item.appName}", e)
        }
    }
    viewModel.mutableDetails.value = emptyList()
    viewModel.buildScanResults(remaining)
}

/** [deleteSelectedFilesJob] as the coroutine body LaunchAction starts. */
class DeleteSelectedFilesJob(
    private val viewModel: ScanViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteSelectedFilesJob(viewModel)
}
