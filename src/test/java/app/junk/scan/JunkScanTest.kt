/*
 * Drives the junk cleaner end to end under Robolectric. It plants files of known sizes in the
 * public Downloads folder, starts a scan from the junk_cleaner route, and reads each category
 * row's result text. It then deletes one duplicate in the review screen and checks that the list
 * shows the smaller stored total. Sizes are shown in 1024-based units with one decimal, so the
 * expected strings below are worked out from the byte counts. The `@After` hook closes every
 * screen so the next test starts without leftover activities.
 */
package app.junk.scan

import android.os.Environment
import app.junk.JunkScreens
import ee.evralor.security.Screen
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JunkScanTest {

    @After
    fun close() = JunkScreens.closeAll()

    /**
     * Writes a file of [size] bytes, all equal to [fill]; two files with the same size and fill
     * have identical content, which is what the duplicate check compares.
     */
    private fun file(dir: File, name: String, size: Int, fill: Int = 1) = File(dir, name).apply { writeBytes(ByteArray(size) { fill.toByte() }) }

    /**
     * Sets the length without writing any data, so the multi-megabyte files cost no real writes
     * but still report their full size.
     */
    private fun sparse(dir: File, name: String, size: Long) = RandomAccessFile(File(dir, name), "rw").use { it.setLength(size) }

    /**
     * junk_cleaner -> Start cleaning -> one worker per kind (WorkManager, the app's worker factory)
     * -> the scanners over the storage roots; each kind shows what it found.
     */
    @Test
    fun theScanFindsEachKindOfJunk() {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        file(downloads, "a.apk", 1000)
        file(downloads, "b.APK", 1000) // the APK rule matches the lower-case suffix only
        file(downloads, "notes.tmp", 500)
        file(downloads, "empty.tmp", 0) // an empty file is no temporary file
        file(File(downloads, "tmp").apply { mkdirs() }, "x.dat", 200) // a temp folder with a file counts
        file(downloads, "d1.jpg", 3000)
        file(downloads, "d2.jpg", 3000)
        file(downloads, "d3.jpg", 3000, fill = 4) // same size, other content: no duplicate
        sparse(downloads, "big.bin", 10_000_001)
        sparse(downloads, "edge.bin", 10_000_000) // large means more than 10,000,000 bytes

        val activity = JunkScreens.startApp().get()
        JunkScreens.open(activity, "junk_cleaner")
        JunkScreens.waitFor(activity, "Start cleaning")
        Screen.click(activity, "Start cleaning")
        // A row can still show its progress text when the last scan reports done: wait for each row's result.
        val rows = listOf("Useless APKs", "Temporary files", "Large files", "Duplicate files", "Downloaded files", "Cache")
        // Polls until the summary line shows and every row's status is final. lastIndexOf takes
        // the last occurrence of a title, and the text right after it must read "Nothing found" or
        // start with "Found"; otherwise a row still showing progress would pass.
        val texts = JunkScreens.waitFor(activity) { shown ->
            shown.any { it.contains("Proceed with checking the results") } && rows.all { title ->
                shown.lastIndexOf(title) >= 0 && shown.getOrNull(shown.lastIndexOf(title) + 1).let { it == "Nothing found" || it?.startsWith("Found") == true }
            }
        }

        // The text that follows a row's title is that row's result.
        fun found(title: String) = texts[texts.lastIndexOf(title) + 1]
        // Only a.apk counts (1000 B); below 1024 bytes the size stays in bytes.
        assertEquals("Found 1000 B", found("Useless APKs"))
        // notes.tmp 500 + tmp/x.dat 200 = 700 B; empty.tmp adds nothing.
        assertEquals("Found 700 B", found("Temporary files"))
        // Only big.bin qualifies: 10,000,001 / 1,048,576 ≈ 9.54, shown as 9.5 MB.
        assertEquals("Found 9.5 MB", found("Large files"))
        // d1/d2, and a.apk/b.APK: categories compare extensions in lower case.
        assertEquals("Found 7.8 KB", found("Duplicate files"))
        // Every byte planted in Downloads: 1000 + 1000 + 500 + 200 + 3 × 3000 + 10,000,001 +
        // 10,000,000 = 20,011,701 B, about 19.08 MB.
        assertEquals("Found 19.1 MB", found("Downloaded files"))
        // Robolectric reports no cache for any app (StorageStatsManager answers nothing).
        assertEquals("Nothing found", found("Cache"))

        // Back from a review that deleted one copy, the list shows what is left of the stored scan.
        val copy = File(downloads, "d2.jpg").path
        Screen.click(activity, "Review Duplicate files")
        JunkScreens.waitFor(activity, "2 duplicate items")
        JunkScreens.tick(activity, copy)
        // Ticking d2.jpg selects 3000 B, which is 2.93 KB.
        Screen.click(activity, "Clean 2.9 KB")
        JunkScreens.clickInDialog("Confirm")
        // The file's path leaving the screen marks the deletion as finished.
        JunkScreens.waitFor(activity) { !it.contains(copy) }
        activity.onBackPressedDispatcher.onBackPressed()
        val after = JunkScreens.waitFor(activity, "Review Duplicate files")
        // The stored scan drops d2's 3000 B: 8000 − 3000 = 5000 B, about 4.88 KB.
        assertEquals("Found 4.9 KB", after[after.lastIndexOf("Duplicate files") + 1])
    }
}
