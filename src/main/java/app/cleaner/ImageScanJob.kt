/*
 * Scans images through a ThumbnailManager by recording startTime, marking status SCANNING on the
 * main dispatcher, running processQueue and then calling timestampJob on main. Exceptions are only
 * logged, so status is not reset here.
 */
package app.cleaner

import android.util.Log
import app.thumbnail.ThumbnailManager
import cleaner.CleanerStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun imageScanJob(
    scope: CoroutineScope,
    clean: ScanProgressViewModel,
    reset: Boolean
) {
    try {
        clean.startTime = System.currentTimeMillis()
        val manager = ThumbnailManager(clean.applicationContext, reset)
        clean.progress = manager
        withContext(Dispatchers.Main) {
            updateItemStatusJob(clean, CleanerStatus.SCANNING)

        }
        scope.coroutineContext
        // Runs on the caller's dispatcher rather than Main.
        manager.processQueue()
        withContext(Dispatchers.Main) {
            timestampJob(clean)
        }
    } catch (e: Exception) {
        Log.e("CleanerViewModel", "Image Processing Job failed", e)
    }
}
