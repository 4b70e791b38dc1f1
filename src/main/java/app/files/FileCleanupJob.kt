/*
 * Runs the scanner's temp-directory scan on the given directory and returns its result unchanged.
 */
package app.files

import java.io.File

class FileCleanupJob(
    private val storage: TempFileScanner
) {
    suspend operator fun invoke(directory: File): Any? {
        val suffixes = TempFileScanner.tempSuffixes

        return storage.scanTempDirectory(directory)
    }
}
