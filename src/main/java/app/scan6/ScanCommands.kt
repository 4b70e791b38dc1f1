package app.scan6

import app.files.DownloadedFilesScanner
import app.files.DuplicateFilesScanner
import app.files.LargeFilesScanner
import app.files.TempFileScanner
import app.files.UselessApksScanner

/**
 * One scanner per kind; jobs built on the same instance share scanners and their params.
 */
class ScanCommands(
    val scanApkFilesCommand: UselessApksScanner,
    val scanDownloadFolderCommand: DownloadedFilesScanner,
    val duplicateFilesScanCommand: DuplicateFilesScanner,
    val largeFilesScanCommand: LargeFilesScanner,
    val temporaryFilesScanCommand: TempFileScanner,
)
