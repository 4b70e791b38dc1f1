/*
 * Finds regular files larger than 10,000,000 bytes through the FileScanner. scanLargeFiles clears
 * results and totalSize before collecting. checkLargeFile adds each match's length to totalSize
 * and posts the running total on the Main dispatcher.
 */
package app.files

import app.base.ScanBase
import app.scan6.FileScanner
import cleaner.CacheAction
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class LargeFilesScanner(
    private val repository: FileScanner
) : ScanBase(3) {
    override val category = CacheAction.LARGE_FILES
    var results: List<File> = emptyList()
    var totalSize: Long = 0

    suspend fun checkLargeFile(file: File, scanCtx: CoroutineContext): Boolean {
        if (!scanCtx.isActive) {
            throw CancellationException("Scanning was cancelled")
        }
        
        // The comparison is strict, so a file of exactly 10,000,000 bytes is skipped and one of
        // 10,000,001 bytes counts.
        if (file.isFile && file.length() > 10_000_000) {
            totalSize += file.length()
            withContext(Dispatchers.Main) {
                scanStatus?.add(totalSize)
            }
            return true
        }
        return false
    }

    suspend fun scanLargeFiles(scanCtx: CoroutineContext) {
        results = emptyList()
        totalSize = 0

        try {
            results = repository.collectFromDirectories(null, true) { file ->
                checkLargeFile(file, scanCtx)
            }
        } catch (e: CancellationException) {
            // A cancellation thrown by the check is absorbed here and recorded in the repository's
            // cancelled flag, so it does not reach the caller.
            repository.cancelled.set(true)
        }
    }
}
