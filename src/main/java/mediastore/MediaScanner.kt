/*
 * Queries the external images collection once and turns each row into an ImageMetadata with uri,
 * size, date taken and album name, leaving hash and averageColor null. Rows come sorted by
 * DATE_TAKEN, newest first. A refused permission is logged, and the caller gets an empty or
 * partial list rather than an exception.
 */
package mediastore

import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import ee.evralor.security.MainApplication
import media.metadata.ImageMetadata

/** Lists the device's images from MediaStore, newest first, with what the similar-photo scan needs. */
class MediaScanner(private val context: MainApplication) {

    fun scan(): List<ImageMetadata> {
        // From Android 10 the collection uri is built for VOLUME_EXTERNAL; older systems use the
        // fixed EXTERNAL_CONTENT_URI.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        val images = ArrayList<ImageMetadata>()
        try {
            // A null cursor skips the block and leaves the list empty. use closes the cursor even
            // if reading throws.
            context.contentResolver.query(
                collection,
                projection,
                null,
                null,
                "${MediaStore.Images.Media.DATE_TAKEN} DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
                val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    // Each uri is the collection uri with the row id appended, so id 42 ends in
                    // /42. A null DATE_TAKEN stays null instead of reading as 0.
                    images.add(
                        ImageMetadata(
                            uri = ContentUris.withAppendedId(collection, cursor.getLong(idColumn)),
                            sizeBytes = cursor.getLong(sizeColumn),
                            hash = null,
                            dateTaken = if (cursor.isNull(dateColumn)) null else cursor.getLong(dateColumn),
                            averageColor = null,
                            albumName = cursor.getString(albumColumn)
                        )
                    )
                }
            }
        } catch (e: SecurityException) {
            Log.e("ImageFileReader", "SecurityException when trying to list images", e)
        }
        return images
    }
}
