package app.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.util.Log
import app.continuation2.ImageScanCoroutine
import app.image.ImageEntity
import ee.evralor.security.MainApplication
import ee.evralor.security.database.AppDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import media.metadata.ImageMetadata
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class ThumbnailManager(
    val context: MainApplication,
    val useTimestamps: Boolean
)
{
    private val mutex = Mutex()
    val cache: ConcurrentHashMap<String, ImageMetadata> = ConcurrentHashMap()
    var counter: Int? = null
    /** Images still to process: every MediaStore image, or only those not yet in the database. */
    var pending: Int? = null

    var dao = AppDatabase.getDatabase(context.applicationContext).imageDao()


    /**
     * Removes database entries for images that are no longer present on the device.
     *
     * @param existingUris The set of URIs that currently exist on the device.
     */
    suspend fun removeStaleEntries(existingUris: Set<String>) {
        val storedUris = dao.getAllUris().toSet() // Fetch all URIs from DB and convert to Set
        val urisToDelete = storedUris.subtract(existingUris) // Find stale entries

        if (urisToDelete.isNotEmpty()) {
            // Delete in batches of 500
            urisToDelete.toList().chunked(500).forEach { batch ->
                dao.deleteByUris(batch)
            }
        }
    }

    suspend fun processImage(image: ImageMetadata) {
        val imagePath = image.uri.path

        if (imagePath == null) {
            Log.e("ImageProcessingCommand", "Invalid URI: ${image.uri}")
            return
        }
        val existingEntity = dao.getImageByUri(image.uri.path!!)

        // Skip if using timestamps and file not modified
        if (this.useTimestamps
            && existingEntity != null
            && existingEntity.size == image.sizeBytes) {
            return
        }

        // Counts every image that passes the timestamp check, including favorites and reused
        // entries.
        this.counter = (this.counter ?: 0) + 1

        // Skip if favorite
        if (existingEntity?.isFavorite == true) {
            val photoPath = image.uri.path
            return
        }

        // File exists and size matches: reuse the stored hash and color
        if (existingEntity != null && existingEntity.size == image.sizeBytes) {
            image.averageColor = existingEntity.averageColor
            // The cache is keyed by hash, so a later image with the same hash replaces the earlier
            // entry.
            cache[existingEntity.hash] = image
            return
        }

        // Decode the file, downsampled while both sides stay at least twice the target size
        val options = BitmapFactory.Options()
        // This first pass reads only the dimensions and consumes the stream, so the real decode
        // opens a second stream.
        options.inJustDecodeBounds = true
        val bitmap: Bitmap? = try {
            context.contentResolver.openInputStream(image.uri)?.use { boundsStream ->
                BitmapFactory.decodeStream(boundsStream, null, options)
                // API 26 and below use a target of 128 instead of 256.
                val targetSize = if (Build.VERSION.SDK_INT <= 26) 128 else 256
                val outHeight = options.outHeight
                val outWidth = options.outWidth
                var sampleSize = 1
                // The dimensions are halved while both sides stay at or above twice the target.
                // For example, 4000x3000 with target 256 goes 1 -> 2 -> 4 -> 8 and stops at
                // 500x375, so inSampleSize is 8.
                while (outHeight / sampleSize >= targetSize * 2 && outWidth / sampleSize >= targetSize * 2) {
                    sampleSize *= 2
                }
                options.inSampleSize = sampleSize
                options.inJustDecodeBounds = false
                context.contentResolver.openInputStream(image.uri)?.use { stream ->
                    BitmapFactory.decodeStream(stream, null, options)
                }
            }
        } catch (e: FileNotFoundException) {
            Log.e("ImageFileReader", "File not found for URI: ${image.uri}", e)
            null
        } catch (e: Exception) {
            Log.e("ImageFileReader", "Error processing file: ${image.uri}", e)
            null
        }

        if (bitmap != null) {
            // Every image is forced to 64x64 whatever its aspect ratio, which keeps the pixel
            // count and hash length fixed.
            val smallBitmap = Bitmap.createScaledBitmap(bitmap, 64, 64, false)
            val pixels = IntArray(64 * 64)
            smallBitmap.getPixels(pixels, 0, 64, 0, 0, 64, 64)

            // Sum the channels for the average color and turn the pixels gray
            var redSum = 0L
            var greenSum = 0L
            var blueSum = 0L
            for (i in pixels.indices) {
                val pixel = pixels[i]
                val red = Color.red(pixel)
                val green = Color.green(pixel)
                val blue = Color.blue(pixel)
                redSum += red
                greenSum += green
                blueSum += blue
                // Integer division truncates, and the same gray goes into all three channels so
                // any single channel can be read back later.
                val gray = (red + green + blue) / 3
                pixels[i] = Color.rgb(gray, gray, gray)
            }
            val grayscaleBitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.RGB_565)
            grayscaleBitmap.setPixels(pixels, 0, 64, 0, 0, 64, 64)

            // Sums are per channel over 4096 pixels. An all-(200, 10, 10) image averages back to
            // exactly (200, 10, 10).
            val pixelCount = 64 * 64L
            val pureMainColor = Color.rgb(
                (redSum / pixelCount).toInt(),
                (greenSum / pixelCount).toInt(),
                (blueSum / pixelCount).toInt()
            )

            // Perceptual hash: average gray level along 32 rays from the center, 16 rings each
            val centerX = grayscaleBitmap.width / 2
            val centerY = grayscaleBitmap.height / 2
            val radius = min(centerX, centerY)
            val rays = ArrayList<List<Double>>()
            for (angleIndex in 0 until 32) {
                val angle = 2 * Math.PI / 32 * angleIndex
                val cosAngle = cos(angle)
                val sinAngle = sin(angle)
                val ringAverages = ArrayList<Double>()
                for (ring in 0 until 16) {
                    val samples = ArrayList<Int>()
                    // With a 64x64 bitmap the radius is 32, so ring k covers r = 2k and 2k+1, two
                    // samples per ray and ring. A sample outside the bitmap ends that ring early.
                    for (r in radius * ring / 16 until radius * (ring + 1) / 16) {
                        val x = (r * cosAngle).toInt() + centerX
                        val y = (r * sinAngle).toInt() + centerY
                        if (x < 0 || x >= grayscaleBitmap.width || y < 0 || y >= grayscaleBitmap.height) {
                            break
                        }
                        samples.add(Color.red(grayscaleBitmap.getPixel(x, y)))
                    }
                    // A ring with no samples contributes 0.0, so every ray always has 16 values.
                    ringAverages.add(if (samples.isEmpty()) 0.0 else samples.average())
                }
                rays.add(ringAverages)
            }

            // Each average, truncated to 0..255, becomes two hex digits. That gives 32 rays x 16
            // rings x 2 = 1024 characters.
            val newHash = rays.joinToString("") { ray -> ray.joinToString("") { "%02x".format(it.toInt()) } }
            val imageMetadata = ImageMetadata(
                uri = image.uri,
                sizeBytes = image.sizeBytes,
                hash = newHash,
                dateTaken = image.dateTaken,
                averageColor = pureMainColor,
                albumName = image.albumName
            )
            val imageEntity = ImageEntity(
                uri = image.uri.path!!,
                size = image.sizeBytes,
                hash = newHash,
                dateTaken = image.dateTaken ?: 0L,
                isFavorite = false,
                averageColor = pureMainColor,
                albumName = image.albumName
            )

            // New rows are always stored as not favorite, and the row is written before the cache
            // entry.
            dao.insertImage(imageEntity)

            bitmap.recycle()

            cache[newHash] = imageMetadata
        }
    }

    suspend fun processQueue(): Unit = coroutineScope {
        val application = context

        // --- Intelligent Concurrency Calculation ---
        // Instead of a fixed number, we calculate based on available RAM.
        var availabeRam: Long = -1L
        try {
            val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
            val memoryInfo = android.app.ActivityManager.MemoryInfo()
            activityManager?.getMemoryInfo(memoryInfo)
            // If the service lookup yields null, availMem keeps its default of 0 rather than -1,
            // which selects 3 workers, not 1.
            availabeRam = memoryInfo.availMem
        } catch (e: Exception) {
            // If we can't get memory info, we'll fall back to a safe, low number.
        }

        // More than 1500 MB free allows 20 workers, more than 1 GB allows 10, otherwise 3.
        val concurrencyLevel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && availabeRam != -1L) {
            when {
                availabeRam > 1500L * 1024 * 1024 -> 20
                availabeRam > 1024L * 1024 * 1024 -> 10
                else -> 3
            }
        } else {
            // For older devices or if we couldn't get memory info, use a safe default.
            1
        }
        // --- End of Intelligent Calculation ---

        // Use a thread pool that matches the number of available CPU cores for computation.
        val computeDispatcherExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
        val computeDispatcher = computeDispatcherExecutor.asCoroutineDispatcher()
        ImageScanCoroutine(this@ThumbnailManager, concurrencyLevel, computeDispatcher)(this)
    }
}
