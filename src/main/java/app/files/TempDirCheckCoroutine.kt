/*
 * Binds a scanner and a coroutine context into a per-file callable that forwards to
 * checkDownloadedFile.
 */
package app.files

import java.io.File
import kotlin.coroutines.CoroutineContext

class TempDirCheckCoroutine(
    private val owner: DownloadedFilesScanner,
    private val scanContext: CoroutineContext
) {
    suspend operator fun invoke(file: File): Boolean {
        return owner.checkDownloadedFile(file, scanContext)
    }
}
