/*
 * Stores fixed entries of three longs in a growable LongArray. Entries sharing a link value are
 * chained: each earlier entry records the word distance to the next entry with that link.
 */
package app.drarodor

class PackedLongTable {
    lateinit var words: LongArray
    lateinit var meta: LongArray
    /**
     * count is the number of words used, three per entry, and also the next free slot.
     */
    var count = 0

    companion object {
        @JvmStatic
        fun insertEntry(table: PackedLongTable, tag: Int, hiA: Int, loA: Int, hiB: Int, loB: Int, link: Int) {
            val slot = table.count
            table.count += 3
            val needed = table.count
            // Growth starts once the length reaches the new count: with 6 words and count 3, slot
            // is 3, count becomes 6, and 6 <= 6 doubles the array to 12.
            if (table.words.size <= needed) {
                table.resizeStorage(table.words.size, slot, table.words)
            }
            val words = table.words
            words[slot] = (hiA.toLong() shl 32) or (loA.toLong() and 0xFFFFFFFFL)
            words[slot + 1] = (loB.toLong() and 0xFFFFFFFFL) or (hiB.toLong() shl 32)
            val maskedLink = link and 0x3FFFFFF
            // Third word: flag bit 61, link in bits 26..51, tag in bits 0..25.
            words[slot + 2] =
                (0L shl 63) or
                (0L shl 62) or
                (1L shl 61) or
                (0L shl 52) or
                (maskedLink.toLong() shl 26) or
                ((tag and 0x3FFFFFF).toLong())
            if (link < 0) return
            // Store the distance to the new entry in bits 52..60 of the latest earlier entry with the same link.
            for (base in slot - 3 downTo 0 step 3) {
                val rec = words[base + 2]
                val recAddr = (rec ushr 26).toInt() and 0x3FFFFFF
                if (recAddr == maskedLink) {
                    // A match at base 0 for a new entry at slot 9 stores 9. The mask clears bits
                    // 52..60 first, and only the low 9 bits of the distance are kept.
                    val recSlot = slot - base
                    words[base + 2] = rec and 0xE00FFFFFFFFFFFFFuL.toLong() or
                        ((recSlot and 0x1FF).toLong() shl 52)
                    return
                }
            }
        }
    }

    /**
     * Grows to double the old length, or to offset + 3 if that is larger, and keeps meta the same
     * length as words.
     */
    @app.annotation.MethodMarker
    private fun resizeStorage(size: Int, offset: Int, array: LongArray) {
        val min = offset + 3
        val max = maxOf(size * 2, min)
        words = array.copyOf(max)
        meta = meta.copyOf(max)
    }
}
