/*
 * Forwards scan progress to WorkManager as the worker's progress Data.
 */
package app.callbacks

import androidx.work.CoroutineWorker
import androidx.work.workDataOf
import app.files.ProgressListener
import cleaner.CacheAction

/**
 * The progress listener a junk scan worker hands its scanner: every report becomes the worker's
 * progress data ("progress" = bytes found so far, "kind" = the CacheAction name), which the
 * JunkScanViewModel reads from the WorkInfo while the work runs. [id] tells the workers' callbacks
 * apart (8 cache, 9 downloads, 10 duplicates, 11 large files, 12 APKs, 13 temporary files).
 */
class WorkerCallback(val id: Int, private val worker: CoroutineWorker) : ProgressListener {

    override fun onProgress(cacheAction: CacheAction, size: Long) {
        // Each call replaces the worker's whole progress Data, so only the latest report is
        // visible: reports of 100 and then 250 bytes leave progress 250. The returned future is
        // not awaited.
        worker.setProgressAsync(workDataOf("progress" to size, "kind" to cacheAction.name))
    }
}
