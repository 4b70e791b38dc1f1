/*
 * Exercises ResultCache directly by storing grouped and flat size results, summing their sizes,
 * dropping files through FileExclusionFilter and clearing the cache. The files are real and
 * written to a temp directory, so the sizes come from disk.
 */
package app.junk

import android.net.Uri
import app.files.size.FileListSizeTask
import app.files.size.GroupedSizeTask
import app.media2.FileExclusionFilter
import app.scanresults.ResultCache
import cleaner.CacheAction
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JunkResultsTest {

    private val dir: File = Files.createTempDirectory("junk").toFile()

    private fun file(name: String, bytes: ByteArray): File = File(dir, name).apply { writeBytes(bytes) }

    @Test
    fun sumsStoredResultsAndDropsDeletedFiles() = runBlocking {
        val a = file("a.jpg", ByteArray(20_000) { (it % 7).toByte() })
        val b = file("b.jpg", ByteArray(20_000) { (it % 7).toByte() })
        // c has the same size as a and b but differs in its last byte, so its content differs.
        val c = file("c.jpg", ByteArray(20_000) { (it % 7).toByte() }.also { it[19_999] = 9 })

        val cache = ResultCache()
        cache.storeTask(CacheAction.DUPLICATE_FILES, GroupedSizeTask(listOf(listOf(a, b))))
        // The missing file was never written and adds nothing to the sum: a and c give 20,000 +
        // 20,000 = 40,000.
        cache.save(CacheAction.LARGE_FILES, FileListSizeTask(listOf(a, c, File(dir, "missing"))))
        assertEquals(40_000L, cache.getResult(CacheAction.DUPLICATE_FILES)!!.resolve())
        assertEquals(40_000L, cache.resolve(CacheAction.LARGE_FILES)!!.resolve())
        assertNull(cache.getResult(CacheAction.CACHE))

        // Deleting one copy drops it from its group; a group left empty disappears.
        cache.updateResult(CacheAction.DUPLICATE_FILES, FileExclusionFilter(Uri.fromFile(a), 1))
        assertEquals(GroupedSizeTask(listOf(listOf(b))), cache.getResult(CacheAction.DUPLICATE_FILES))
        cache.updateResult(CacheAction.LARGE_FILES, FileExclusionFilter(Uri.fromFile(c), 0))
        // With c dropped, only a's 20,000 bytes remain, since the missing file still adds nothing.
        assertEquals(20_000L, cache.getResult(CacheAction.LARGE_FILES)!!.resolve())

        // Clearing the cache's results removes every stored result, so reads return null
        // afterwards.
        cache.results.clear()
        assertNull(cache.getResult(CacheAction.DUPLICATE_FILES))
    }
}
