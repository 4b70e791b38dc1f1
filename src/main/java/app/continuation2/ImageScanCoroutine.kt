/*
 * Syncs the scanner's stored images with MediaStore: invoke sets the pending count, removes
 * entries whose paths are gone from a fresh scan, then processes scanned images in batches. Each
 * batch is launched on the given dispatcher in the caller's scope and joined before the next
 * starts.
 */
package app.continuation2

import android.os.CancellationSignal
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.images.ImageDaoImpl
import ee.evralor.security.MainApplication
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import mediastore.MediaScanner
import app.thumbnail.ThumbnailManager as ImageScanner

class ImageScanCoroutine(
    private val scanner: ImageScanner,
    private val batchSize: Int,
    private val ioDispatcher: ExecutorCoroutineDispatcher
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val mediaStoreImages = MediaScanner(scanner.context as MainApplication).scan()
        // With timestamps, pending is the scanned count minus rows already stored, e.g. 120
        // scanned and 100 stored gives 20.
        if (!scanner.useTimestamps) {
            scanner.pending = mediaStoreImages.size
        } else {
            val imageDao = scanner.dao as ImageDaoImpl
            val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ImageEntity", 0)
            // Number of images already stored in the database
            val storedCount = CoroutinesRoom.execute(
                imageDao.db,
                false,
                CancellationSignal(),
                Callable {
                    val cursor = query(imageDao.db, countQuery, false, null)
                    // An empty result counts as 0; the finally block frees cursor and query even
                    // if reading throws.
                    try {
                        if (cursor.moveToFirst()) cursor.getInt(0) else 0
                    } finally {
                        cursor.close()
                        countQuery.release()
                    }
                }
            )
            scanner.pending =
                mediaStoreImages.size - storedCount
        }
        // A path-less image contributes an empty string to this set.
        val allMediaStoreFilesSet = MediaScanner(scanner.context as MainApplication).scan()
            .map { it.uri.path ?: "" }
            .toSet()

        scanner.removeStaleEntries(allMediaStoreFilesSet)

        // The dispatcher is closed once all batches are processed
        ioDispatcher.use { dispatcher ->
            val chunks = mediaStoreImages.chunked(batchSize)

            chunks.forEach { chunk ->
                val jobs = chunk.map { file ->
                    scope.launch(dispatcher) {
                        try {
                            scanner.processImage(file)

                        } catch (e: Exception) {
                            Log.e(
                                "ImageProcessingCommand",
                                "Error processing file: ${file.uri.lastPathSegment}",
                                e
                            )
                        }
                    }
                }

                jobs.joinAll()
            }
        }
    }
}
