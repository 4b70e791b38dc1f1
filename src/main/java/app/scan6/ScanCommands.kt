package app.scan6

import app.files.DownloadedFilesScanner
import app.files.DuplicateFilesScanner
import app.files.LargeFilesScanner
import app.files.TempFileScanner
import app.files.UselessApksScanner
import app.files.size.FileListSizeTask
import kotlinx.coroutines.coroutineScope

/**
 * One scanner per kind; jobs built on the same instance share scanners and their params.
 */
class ScanCommands(
    val scanApkFilesCommand: UselessApksScanner,
    val scanDownloadFolderCommand: DownloadedFilesScanner,
    val duplicateFilesScanCommand: DuplicateFilesScanner,
    val largeFilesScanCommand: LargeFilesScanner,
    val temporaryFilesScanCommand: TempFileScanner,
) {

    /**
     * The temporary-file scan run straight on the shared scanner, with no progress listener; the
     * worker stores what it returns.
     */
    suspend fun scanTemporaryFiles(): FileListSizeTask = coroutineScope {
        val command = temporaryFilesScanCommand
        command.params = null
        command.collectTempFiles(coroutineContext)
        FileListSizeTask(command.scanResult)
    }
}
