/*
 * Runs the shared temp-file scanner with this job's callback, whereas
 * ScanCommands.scanTemporaryFiles sets the callback to null before the same scan.
 */
package app.scan6

import app.callbacks.WorkerCallback
import app.files.size.FileListSizeTask
import kotlinx.coroutines.CoroutineScope
import java.io.File

class TemporaryFileScanJob(
    private val holder: ScanCommands,
    private val params: WorkerCallback,
) : suspend (CoroutineScope) -> FileListSizeTask {
    override suspend fun invoke(scope: CoroutineScope): FileListSizeTask {
        val command = holder.temporaryFilesScanCommand
        command.params = params
        command.collectTempFiles(scope.coroutineContext)
        // scanResult is cast to a list of files, and any value that is not a List throws
        // ClassCastException here.
        return FileListSizeTask(command.scanResult as List<File>)
    }
}
