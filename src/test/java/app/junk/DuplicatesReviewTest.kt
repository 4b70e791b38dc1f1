/*
 * Seeds two identical files and a stored duplicate scan, opens the duplicates review, and works it
 * as a user would. Tapping a file opens it through a chooser, and ticking one copy and confirming
 * the clean deletes only that copy. Afterwards both the disk and the stored scan are checked, so
 * the two must agree. @After closes the started activities before the next test.
 */
package app.junk

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import app.files.size.GroupedSizeTask
import cleaner.CacheAction
import ee.evralor.security.Screen
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DuplicatesReviewTest {

    @After
    fun close() = JunkScreens.closeAll()

    /**
     * junk_review/DUPLICATE_FILES -> GroupedFileReviewViewModel (nothing selected at first) ->
     * DuplicatesScreen -> tick one copy -> Clean -> confirm -> DeleteSelectedFilesAction.
     */
    @Test
    fun oneCopyOfADuplicateIsDeleted() {
        // The storage root the scans read (app/storage/StorageRoots.kt); Robolectric puts its Downloads elsewhere.
        val dir = Environment.getExternalStorageDirectory().apply { mkdirs() }
        // The two files hold the same 3000 bytes, so they form the pair. 3000 / 1024 ≈ 2.9 KB per
        // item, and 6000 / 1024 ≈ 5.9 KB for the pair.
        val first = File(dir, "d1.jpg").apply { writeBytes(ByteArray(3000) { 3 }) }
        val second = File(dir, "d2.jpg").apply { writeBytes(ByteArray(3000) { 3 }) }
        val activity = JunkScreens.startApp().get()
        // As DuplicateFilesScanWorker stores its scan.
        JunkScreens.resultCache().storeTask(CacheAction.DUPLICATE_FILES, GroupedSizeTask(listOf(listOf(first, second))))

        JunkScreens.open(activity, "junk_review/DUPLICATE_FILES")
        val texts = JunkScreens.waitFor(activity, "2 duplicate items")
        assertTrue(texts.toString(), texts.containsAll(listOf("Duplicate files", "2.9 KB per item", "5.9 KB in total", first.path, second.path, "Finish")))
        // Tapping a copy opens it: a chooser for ACTION_VIEW of its content uri, readable by the app chosen.
        val viewer = ComponentName("com.example.viewer", "com.example.viewer.View")
        // Registering an activity with an image/jpeg view filter lets ACTION_VIEW of a jpeg
        // resolve in the shadow package manager.
        shadowOf(activity.packageManager).addActivityIfNotPresent(viewer)
        val filter = IntentFilter(Intent.ACTION_VIEW, "image/jpeg").apply { addCategory(Intent.CATEGORY_DEFAULT) }
        shadowOf(activity.packageManager).addIntentFilterForActivity(viewer, filter)
        Screen.click(activity, first.path)
        val chooser = JunkScreens.startedActivity(activity)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The file lies at the storage root, so its provider uri ends in external/d1.jpg. The read
        // grant lets the chosen viewer open it.
        assertEquals("content://ee.evralor.security.fileprovider/external/d1.jpg", view.data.toString())
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // Ticking the second copy selects its 2.9 KB, which the Clean button's label then shows.
        JunkScreens.tick(activity, second.path)
        JunkScreens.waitFor(activity, "Clean 2.9 KB")
        Screen.click(activity, "Clean 2.9 KB")
        // The confirm button sits in a dialog window, which Screen does not read.
        JunkScreens.clickInDialog("Confirm")

        // Waiting for the path to leave the list gives the delete time to finish before the disk
        // is checked.
        JunkScreens.waitFor(activity) { !it.contains(second.path) }
        assertFalse(second.exists())
        assertTrue(first.exists())
        // The stored group keeps only the copy that remains.
        assertEquals(GroupedSizeTask(listOf(listOf(first))), JunkScreens.resultCache().getResult(CacheAction.DUPLICATE_FILES))
    }
}
