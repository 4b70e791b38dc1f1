/*
 * Runs the shared APK scanner in the caller's coroutine context and wraps the files it collects in
 * a size task.
 */
package app.scan6

import app.callbacks.WorkerCallback
import app.files.size.FileListSizeTask
import kotlinx.coroutines.CoroutineScope

class ApkScanJob(
    private val holder: ScanCommands,
    private val params: WorkerCallback,
) : suspend (CoroutineScope) -> FileListSizeTask {
    override suspend fun invoke(scope: CoroutineScope): FileListSizeTask {
        val command = holder.scanApkFilesCommand
        // The callback is set before scanning so that this scan reports through this job's
        // listener.
        command.params = params
        command.scanUselessApks(scope.coroutineContext)
        return FileListSizeTask(command.results)
    }
}
