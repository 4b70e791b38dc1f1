/*
 * Finds temporary files and temporary directories on storage and sums their size in bytes.
 * collectTempFiles resets its state and then runs two passes through repository: one tests single
 * files with checkTempFile, the other tests directories with scanTempDirectory. Both checks add to
 * totalSize and post the new total to scanStatus on the main dispatcher. The two result lists are
 * joined into scanResult.
 */
package app.files

import app.scan6.FileScanner
import cleaner.CacheAction
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.base.ScanBase

class TempFileScanner(
    private val repository: FileScanner
) : ScanBase(3) {

    override val category = CacheAction.TEMP_FILES
    var scanResult: List<File> = emptyList()
    var totalSize = 0L

    companion object {
        val tempSuffixes = listOf(
            "tmp", "temp", "swp", "bak", "cache", "log", "chk", "sav", "old",
            "backup", "part", "partial", "tmp_download", "download", "_$", "~",
            "~$", "dmp", "sav", "save", "autosave", "gid", "cnf", "wbk", "log1",
            "log2", "olf", "orig", "err", "error", "bk", "~tmp", "~temp", "temp~",
            "tmp~", "fts", "lck", "prv", "sik", "$\$\$"
        )

        private val tempDirNames = listOf(
            "temp", "tmp", "cache", "caches", "tmps", "temps", "tmpfs", "tmps",
            "tmpfs", ".thumbnails", ".temp", ".tmp", ".cache", ".caches", ".tmps",
            ".temps", ".tmpfs", ".tmps", ".tmpfs"
        )
        /**
         * These are full-path regexes, and matches() must cover the whole path, so ".*\\.db" hits
         * "/a/b.db" but not "/a/b.db-wal".
         */
        val excludePatterns = listOf(
            Regex(".*\\.xml"),
            Regex(".*\\.db"),
            Regex(".*\\.sqlite"),
            Regex(".*\\.realm"),
            Regex(".*\\.cfg"),
            Regex(".*\\.conf"),
            Regex(".*\\.ini"),
            Regex(".*/index"),
            Regex("/system/logs/.*"),
            Regex("/system/boot/.*"),
            Regex(".*\\.nomedia"),
            Regex(".*\\.database_uuid"),
        )
    }

    suspend fun collectTempFiles(scanContext: CoroutineContext) {
        totalSize = 0
        scanResult = emptyList()
        try {
            val byDirs = repository.collectFromDirectories(null, true) { checkTempFile(it, scanContext) }

            val byStorage = repository.collectFromAllStorage(true) { scanTempDirectory(it) }

            // Объединяем результаты
            scanResult = (byDirs + byStorage)

        } catch (e: CancellationException) {
            // Cancellation is absorbed here after the repository's cancelled flag is set, so
            // scanResult stays empty while totalSize keeps whatever was summed before the stop.
            repository.cancelled.set(true)
        }
    }

    suspend fun checkTempFile(file: File, scanContext: CoroutineContext): Boolean {
        if (!scanContext.isActive) {
            throw CancellationException("Scanning was cancelled")
        }

        val excluded = excludePatterns.any { it.matches(file.absolutePath) }

        // The extension is compared in lowercase, so "x.TMP" qualifies, but empty files and
        // excluded paths never count even when the extension matches.
        val isTempFile =
            file.isFile && tempSuffixes.contains(file.extension.lowercase()) && file.length() > 0 && !excluded

        if (!isTempFile) {
            return false
        }
        val path = file.absolutePath
        totalSize += file.length()
        withContext(Dispatchers.Main) {
            scanStatus?.add(totalSize)
        }
        return true
    }

    suspend fun scanTempDirectory(dir: File): Boolean {
        if (!dir.isDirectory) return false

        val children = dir.listFiles()?.filter { child ->
            excludePatterns.none { it.matches(child.absolutePath) }
        }

        val hasFiles = children?.any { it.isFile } ?: false
        // This recursion runs for every subdirectory whatever this directory is named, so a
        // matching nested temp directory adds to totalSize even when its parent does not match.
        // any() stops at the first matching child.
        val hasTmpSubdirs = children?.any { it.isDirectory && scanTempDirectory(it) } ?: false

        val isTempDir = tempDirNames.contains(dir.name.lowercase()) && (hasFiles || hasTmpSubdirs)

        if (isTempDir) {
            totalSize += (children ?: emptyList()).sumOf { it.length() }
            val path = dir.absolutePath
            withContext(Dispatchers.Main) {
                scanStatus?.add(totalSize)
            }
        }
        return isTempDir
    }
}
