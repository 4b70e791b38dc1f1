package app.junk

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
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        val first = File(dir, "d1.jpg").apply { writeBytes(ByteArray(3000) { 3 }) }
        val second = File(dir, "d2.jpg").apply { writeBytes(ByteArray(3000) { 3 }) }
        val activity = JunkScreens.startApp().get()
        // As DuplicateFilesScanWorker stores its scan.
        JunkScreens.resultCache().storeTask(CacheAction.DUPLICATE_FILES, GroupedSizeTask(listOf(listOf(first, second))))

        JunkScreens.open(activity, "junk_review/DUPLICATE_FILES")
        val texts = JunkScreens.waitFor(activity, "2 duplicate items")
        assertTrue(texts.toString(), texts.containsAll(listOf("Duplicate files", "2.9 KB per item", "5.9 KB in total", first.path, second.path, "Finish")))
        JunkScreens.tick(activity, second.path)
        JunkScreens.waitFor(activity, "Clean 2.9 KB")
        Screen.click(activity, "Clean 2.9 KB")
        JunkScreens.clickInDialog("Confirm")

        JunkScreens.waitFor(activity) { !it.contains(second.path) }
        assertFalse(second.exists())
        assertTrue(first.exists())
        assertEquals(GroupedSizeTask(listOf(listOf(first))), JunkScreens.resultCache().getResult(CacheAction.DUPLICATE_FILES))
    }
}
