/*
 * Walks directory trees on storage and gathers the entries that a suspend predicate accepts. Both
 * entry points clear the shared cancellation flag and take their start roots, either given or
 * taken from the application's storage roots. They then add each root's walk to one list.
 * collectFilesRecursive tests plain files, and tests directories only when it does not descend
 * into them. collectFilesIterative tests only directories and descends into each of them.
 */
package app.scan6

import app.dirs.FileDirectoryProvider
import app.files.FileCleanupJob
import app.storage.storageRoots
import ee.evralor.security.MainApplication
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class FileScanner(val fileDirectoryProvider: FileDirectoryProvider) {

    /**
     * Each level checks this flag before listing and before every entry, so setting it stops all
     * nested levels of a walk.
     */
    val cancelled = AtomicBoolean(false)

    suspend fun collectFilesRecursive(
        directory: File,
        includeSubdirectories: Boolean,
        SuspendAction: suspend (File) -> Boolean,
        foundAction: MutableList<File>
    ) {
        if (cancelled.get()) return
        // listFiles returns null for a non-directory or an unreadable folder, which ends this
        // level quietly.
        val files = directory.listFiles() ?: return
        for (file in files) {
            if (cancelled.get()) return
            if (file.isDirectory && includeSubdirectories) {
                collectFilesRecursive(file, includeSubdirectories, SuspendAction, foundAction)
            } else {
                if (SuspendAction(file)) {
                    foundAction.add(file)
                }
            }
        }

    }

    suspend fun collectFilesIterative(
        directory: File,
        includeSubdirectories: Boolean,
        SuspendAction: suspend (File) -> Boolean,
        foundAction: MutableList<File>
    ) {
        if (cancelled.get()) return
        val files = directory.listFiles() ?: return
        for (file in files) {
            if (cancelled.get()) return
            // Only directories reach the predicate here and plain files are skipped, so with
            // includeSubdirectories false nothing is collected.
            if (file.isDirectory && includeSubdirectories) {
                if (SuspendAction(file)) {
                    foundAction.add(file)
                }
                collectFilesIterative(file, includeSubdirectories, SuspendAction, foundAction)
            }
        }
    }

    suspend fun collectFromDirectories(
        startDirectories: List<File>?,
        includeSubdirectories: Boolean,
        SuspendAction: suspend (File) -> Boolean
    ): List<File> {
        // A null list falls back to the storage roots, and the cast throws ClassCastException if
        // the provider is not a MainApplication.
        val roots = startDirectories ?: storageRoots(fileDirectoryProvider as MainApplication)
        // Formats the root paths; the result is not used.
        roots.map { it.absolutePath }.toString()

        // Clearing the flag here means a cancel set before this call has no effect on the new
        // walk.
        cancelled.set(false)
        val collectedFiles = ArrayList<File>()

        for (root in roots) {
            collectFilesRecursive(root, includeSubdirectories, SuspendAction, collectedFiles)
        }

        return collectedFiles
    }

    suspend fun collectFromAllStorage(
        includeSubdirectories: Boolean,
        SuspendAction: suspend (File) -> Boolean
    ): List<File> {
        val startDirectories = storageRoots(fileDirectoryProvider as MainApplication)
        // Formats the root paths; the result is not used.
        startDirectories.map { it.absolutePath }.toString()

        cancelled.set(false)
        val collectedFiles = ArrayList<File>()

        for (root in startDirectories) {
            collectFilesIterative(root, includeSubdirectories, SuspendAction, collectedFiles)
        }

        return collectedFiles
    }
}
