/*
 * Runs the shared duplicate scanner in the caller's coroutine context and wraps its groups, not a
 * flat file list, in a grouped size task.
 */
package app.scan6

import app.callbacks.WorkerCallback
import app.files.size.GroupedSizeTask
import kotlinx.coroutines.CoroutineScope

class DuplicateScanJob(
    private val holder: ScanCommands,
    private val params: WorkerCallback,
) : suspend (CoroutineScope) -> GroupedSizeTask {
    override suspend fun invoke(scope: CoroutineScope): GroupedSizeTask {
        val command = holder.duplicateFilesScanCommand
        // The callback is set before the scan so the scan reports through it.
        command.params = params
        command.scanDuplicates(scope.coroutineContext)
        return GroupedSizeTask(command.groups)
    }
}
