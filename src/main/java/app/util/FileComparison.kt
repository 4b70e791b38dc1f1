/*
 * Decides whether two files hold the same bytes. contentEquals rejects different lengths first and
 * accepts a single canonical path without reading. Otherwise it reads both files side by side in
 * 8192-byte chunks. readFully fills each chunk completely unless the stream ends, so the chunk
 * boundaries line up in both files even when a single read returns fewer bytes. I/O errors,
 * including a file that cannot be opened, reach the caller.
 */
package app.util

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object FileComparison {
    private const val BUFFER_SIZE = 8192

    /**
     * True when both files have the same length and the same bytes. A read error is thrown to the
     * caller.
     */
    @Throws(IOException::class)
    fun contentEquals(first: File, second: File): Boolean {
        if (first.length() != second.length()) return false
        // This runs after the cheap length test, so two paths that resolve to the same file count
        // as equal without either being opened.
        if (first.canonicalPath == second.canonicalPath) return true
        BufferedInputStream(FileInputStream(first), BUFFER_SIZE).use { a ->
            BufferedInputStream(FileInputStream(second), BUFFER_SIZE).use { b ->
                val bufA = ByteArray(BUFFER_SIZE)
                val bufB = ByteArray(BUFFER_SIZE)
                while (true) {
                    val readA = readFully(a, bufA)
                    val readB = readFully(b, bufB)
                    if (readA != readB) return false
                    // A count of 0 on both sides means both files ended together, with every
                    // earlier chunk matching.
                    if (readA <= 0) return true
                    // In a short final chunk, the bytes past readA are left over from the previous
                    // chunk (or are zero on the first chunk). Those bytes already matched, so
                    // comparing the whole arrays still gives the right answer.
                    if (!bufA.contentEquals(bufB)) return false
                }
            }
        }
    }

    /** Fills buffer as far as the stream allows; returns how many bytes were read. */
    private fun readFully(input: InputStream, buffer: ByteArray): Int {
        var total = 0
        while (total < buffer.size) {
            val read = input.read(buffer, total, buffer.size - total)
            // A negative return marks end of stream. The method therefore returns less than
            // buffer.size only when the stream is exhausted, and returns 0 when the stream was
            // already at its end.
            if (read < 0) break
            total += read
        }
        return total
    }
}
