/*
 * Checks how AppUtils maps a file's extension to a kind and a kind to a section. Case does not
 * matter (.DOCX gives doc), rar counts as zip, backup.tar.gz gives generic, and a txt file lands
 * in documents.
 */
package app.helpers

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

class AppUtilsTest {

    @Test
    fun fileKindsAndTheirSections() {
        assertEquals("doc", AppUtils.fileTypeOf(File("/x/Report.DOCX")))
        assertEquals("zip", AppUtils.fileTypeOf(File("a.rar")))
        assertEquals("generic", AppUtils.fileTypeOf(File("backup.tar.gz")))
        assertEquals("image", AppUtils.fileTypeOf(File("p.webp")))
        assertEquals("documents", AppUtils.fileCategory(AppUtils.fileTypeOf(File("n.txt"))))
        assertEquals("apks", AppUtils.fileCategory("apk"))
        assertEquals("archives", AppUtils.fileCategory("zip"))
        assertEquals("other", AppUtils.fileCategory("audio"))
    }
}
