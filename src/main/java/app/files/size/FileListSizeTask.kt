/*
 * Totals the files on Dispatchers.IO, measuring each one with sizeOf, which GroupedSizeTask also
 * uses; an empty list gives 0.
 */
package app.files.size

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A flat list of found files (APKs, downloads, temporary and large files).
 */
data class FileListSizeTask(val files: List<File>) : JunkResultResolver {

    /** The summed length of the files; a missing or unreadable file counts 0. */
    override suspend fun resolve(): Long = withContext(Dispatchers.IO) {
        files.sumOf { sizeOf(it) }
    }
}

/**
 * A found folder (the temporary-file scan keeps whole temp folders) counts as its direct children,
 * as TempFileScanner adds it up and the review lists it.
 */
internal fun sizeOf(file: File): Long = try {
    // A subfolder inside a found folder adds only its own length(), and a folder whose listFiles
    // returns null adds 0. Any exception also gives 0.
    if (!file.exists() || !file.canRead()) 0L
    else if (file.isDirectory) file.listFiles()?.sumOf { it.length() } ?: 0L
    else file.length()
} catch (e: Exception) {
    0L
}
