/*
 * Counts files whose names end in ".apk" through the FileScanner. Each scan resets results and
 * totalSize and then keeps the list the scanner returns.
 */
package app.files

import app.base.ScanBase
import app.scan6.FileScanner
import cleaner.CacheAction
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class UselessApksScanner(private val repository: FileScanner) : ScanBase(3) {
    override val category = CacheAction.USELESS_APKS
    var totalSize: Long = 0
    var results: List<File> = emptyList()

    suspend fun checkApkFile(file: File): Boolean {
        // Cancellation is checked against the coroutine running this check, which is read through
        // kotlin.coroutines.coroutineContext rather than taken as a parameter.
        if (!coroutineContext.isActive) {
            throw CancellationException("Scanning was cancelled")
        }
        // The suffix test is case-sensitive, so a file named "app.APK" is not counted.
        if (!file.isFile || !file.name.endsWith(".apk")) {
            return false
        }

        // scanStatus receives this file's own length rather than the running total, and totalSize
        // is updated on the Main dispatcher.
        withContext(Dispatchers.Main) {
            scanStatus?.add(file.length())
            totalSize += file.length()
        }

        return true
    }

    suspend fun scanUselessApks(coroutineContext: CoroutineContext) {
        results = emptyList()
        totalSize = 0
        
        try {
            results = repository.collectFromDirectories(null, true) { file ->
                checkApkFile(file)
            }
        } catch (e: CancellationException) {
            repository.cancelled.set(true)
        }
    }
}
