/*
 * Tests the junk review screen and its route handling. The first test seeds the result cache
 * directly, as the temporary-files worker would, so no scan has to run. It then checks that
 * deselecting one file changes both the clean button and what gets deleted, and that the stored
 * result shrinks to what is left. The second test feeds the route an unknown kind and expects a
 * toast, then a return to the cleaner screen.
 */
package app.media

import android.os.Environment
import app.files.size.FileListSizeTask
import app.junk.JunkScreens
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JunkReviewTest {

    @After
    fun close() = JunkScreens.closeAll()

    /**
     * junk_review/TEMP_FILES -> JunkCleanerViewModel.loadCategory (every temporary file starts
     * selected) -> untick one -> Clean -> confirm -> DeleteJunkFilesAction deletes the rest and
     * drops it from the stored scan.
     */
    @Test
    fun theSelectedTemporaryFilesAreDeleted() {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        val notes = File(dir, "notes.tmp").apply { writeBytes(ByteArray(500)) }
        val old = File(dir, "old.bak").apply { writeBytes(ByteArray(300)) }
        val activity = JunkScreens.startApp().get()
        // As TemporaryFilesScanWorker stores its scan.
        JunkScreens.resultCache().save(CacheAction.TEMP_FILES, FileListSizeTask(listOf(notes, old)))

        JunkScreens.open(activity, "junk_review/TEMP_FILES")
        // Both seeded files start selected: 500 + 300 = 800 B.
        val texts = JunkScreens.waitFor(activity, "Clean 800 B")
        assertTrue(texts.toString(), texts.containsAll(listOf("Temporary files", "notes.tmp", "old.bak")))
        // Leaving with files selected asks first.
        activity.onBackPressedDispatcher.onBackPressed()
        // Dismisses the leave-confirmation dialog so the screen stays open for the rest of the
        // test.
        JunkScreens.clickInDialog("Cancel")
        JunkScreens.tick(activity, "old.bak")
        // With old.bak unticked, only notes.tmp's 500 B remains selected.
        JunkScreens.waitFor(activity, "Clean 500 B")
        Screen.click(activity, "Clean 500 B")
        JunkScreens.clickInDialog("Confirm")

        JunkScreens.waitFor(activity) { !it.contains("notes.tmp") }
        assertFalse(notes.exists())
        assertTrue(old.exists())
        // The cached scan now resolves to old.bak's 300 bytes alone.
        assertEquals(300L, runBlocking { JunkScreens.resultCache().getResult(CacheAction.TEMP_FILES)!!.resolve() })
    }

    /** A route with a kind that is no CacheAction shows the invalid state and goes back. */
    @Test
    fun anUnknownKindGoesBack() {
        val activity = JunkScreens.startApp().get()
        JunkScreens.open(activity, "junk_cleaner")
        JunkScreens.waitFor(activity, "Start cleaning")
        // The cleaner screen opens first, so going back from the invalid route lands on "Start
        // cleaning", which is checked below.
        JunkScreens.open(activity, "junk_review/PHOTOS")
        // Polls at most 100 × 20 ms, about 2 s, for the toast to appear.
        repeat(100) { if (ShadowToast.getTextOfLatestToast() == null) Thread.sleep(20) }
        assertEquals("Invalid state: PHOTOS", ShadowToast.getTextOfLatestToast())
        JunkScreens.waitFor(activity, "Start cleaning")
    }
}
