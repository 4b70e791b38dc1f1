/*
 * Runs the shared large-file scanner in the caller's coroutine context and wraps the files it
 * collects in a size task.
 */
package app.scan6

import app.callbacks.WorkerCallback
import app.files.size.FileListSizeTask
import kotlinx.coroutines.CoroutineScope

class LargeFileScanJob(
    private val holder: ScanCommands,
    private val params: WorkerCallback,
) : suspend (CoroutineScope) -> FileListSizeTask {
    override suspend fun invoke(scope: CoroutineScope): FileListSizeTask {
        val command = holder.largeFilesScanCommand
        // The callback is set before the scan so the scan reports through it.
        command.params = params
        command.scanLargeFiles(scope.coroutineContext)
        return FileListSizeTask(command.results)
    }
}
