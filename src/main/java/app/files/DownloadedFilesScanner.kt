/*
 * Totals the size of regular files in the public Downloads directory. scanDownloads resets
 * totalSize and results, passes that one directory to the FileScanner and keeps the list it
 * returns. checkDownloadedFile runs for each file, adds its length to totalSize and posts the
 * running total to scanStatus on the Main dispatcher.
 */
package app.files

import android.os.Environment
import app.base.ScanBase
import app.scan6.FileScanner
import cleaner.CacheAction
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class DownloadedFilesScanner(private val repository: FileScanner) : ScanBase(3) {
    override val category = CacheAction.DOWNLOADED_FILES
    var totalSize: Long = 0
    var results: List<File> = emptyList()

    suspend fun checkDownloadedFile(file: File, scanCtx: CoroutineContext): Boolean {
        // A cancelled scan throws here, and neither method catches the exception, so it reaches
        // the caller of scanDownloads.
        if (!scanCtx.isActive) {
            throw CancellationException("Scanning was cancelled")
        }

        if (file.isFile) {
            totalSize += file.length()
            withContext(Dispatchers.Main) {
                scanStatus?.add(totalSize)
            }
            return true
        }
        return false
    }

    suspend fun scanDownloads(scanCtx: CoroutineContext) {
        totalSize = 0
        results = emptyList()
        
        val downloadDirs = listOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
        
        results = repository.collectFromDirectories(downloadDirs, true) { file ->
            checkDownloadedFile(file, scanCtx)
        }
    }
}
