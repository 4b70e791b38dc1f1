/*
 * Serves MediaStore image queries, opens and deletes for tests from an in-memory list of files the
 * test writes. The companion's images list is shared state: tests fill it, while query and delete
 * read and shrink it. registerStreams must run after the list is filled, since it registers one
 * stream supplier per image uri with the resolver. Deletion approval goes through call, which
 * wraps the requested uris in a PendingIntent with the DELETE_APPROVAL action for the test to
 * inspect.
 */
package app.cleaner

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.Intent
import android.os.Bundle
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.content.ContentUris
import android.provider.MediaStore
import ee.evralor.security.database.AppDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/**
 * The device's MediaStore, which Robolectric does not have: images are files the test writes,
 * listed with the columns the app reads, opened and deleted through the resolver.
 */
class TestMediaStore : ContentProvider() {
    /**
     * One image row: id builds its content uri, file supplies the bytes and SIZE, and dateTaken
     * and album fill the date and bucket columns.
     */
    class Image(val id: Long, val file: File, val dateTaken: Long, val album: String)

    companion object {
        const val DELETE_APPROVAL = "test.media.DELETE_APPROVAL"
        /**
         * Process-wide and mutable, so each test clears and refills it.
         */
        val images = mutableListOf<Image>()

        /** Opens the files through the resolver (a provider's file descriptors can't be closed on this JVM). */
        /** Empties the app's table of scanned images, which outlives a test (AppDatabase is one per process). */
        fun forgetScannedImages() = runBlocking {
            val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).imageDao()
            // Deletes by the very uris the table holds, which empties it whatever those uris are.
            dao.deleteByUris(dao.getAllUris())
        }

        /**
         * Appends the id to the external images collection uri, so uri(2) ends in /2; query and
         * delete read that last segment back.
         */
        fun uri(id: Long): Uri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), id)

        fun registerStreams() {
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            for (image in images) {
                // The supplier opens a new stream on each call, so the same uri can be read more
                // than once.
                Shadows.shadowOf(resolver).registerInputStreamSupplier(uri(image.id)) { image.file.inputStream() }
            }
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // The cursor always has these four columns, whatever projection is asked for.
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val cursor = MatrixCursor(columns)
        // A last segment that is not a number, as on the collection uri, gives null and lists
        // every image; uri(2) lists only image 2.
        val id = uri.lastPathSegment?.toLongOrNull()
        // SIZE is read as the file's length at query time.
        images.filter { id == null || it.id == id }.forEach { cursor.addRow(arrayOf<Any>(it.id, it.file.length(), it.dateTaken, it.album)) }
        return cursor
    }

    /**
     * Returns 1 when an image with the uri's id was removed and 0 when none matched, the row count
     * a resolver delete reports.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int =
        if (images.removeIf { it.id == uri.lastPathSegment!!.toLong() }) 1 else 0

    /** The delete request (API 30+): a pending intent standing for the system's approval dialog, naming the uris. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Any other method name gets null.
        if (method != "create_delete_request") return null
        val clip = extras!!.getParcelable("clip_data", ClipData::class.java)!!
        // Collects the uri of every ClipData item, in order.
        val uris = ArrayList((0 until clip.itemCount).map { clip.getItemAt(it).uri })
        val approval = Intent(DELETE_APPROVAL).putParcelableArrayListExtra("uris", uris)
        // Immutable, with request code 0; the intent inside names the uris under the uris extra,
        // which the tests read back.
        return Bundle().apply { putParcelable("result", PendingIntent.getActivity(context, 0, approval, PendingIntent.FLAG_IMMUTABLE)) }
    }

    override fun getType(uri: Uri): String = "image/png"
    /**
     * insert adds nothing and returns null, and update reports 0 rows changed.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
