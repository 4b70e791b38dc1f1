/*
 * Encodes doubles, longs and strings into the buffer held in writer.a so that comparing the output
 * as unsigned bytes follows the order of the values. Kind 0 keeps that order and any other kind
 * reverses it. The kind is fixed at construction and checked on every call. writeDouble reserves
 * space itself and writes straight into the buffer's array at position buffer.b, advancing that
 * position. writeLong and writeString pass their bytes to the buffer's own methods.
 */
package app.helpers

import app.helpers.c_2
import java.math.RoundingMode

// Copy of Firestore's index byte encoder (kind 0 ascending, else descending) moved verbatim out of AppUtils so its own helpers can compile; no caller names it.
/**
 * Kind 0 writes plain bytes. In writeDouble any other kind writes the complement of every kind 0
 * byte. writeLong passes value.inv(), and writeString sends the same bytes through buffer.c and
 * buffer.e instead of b and d.
 */
class AppUtilsIndexEncoder(val writer: c_2, val kind: Int) {
    /**
     * Each value takes k + 1 bytes, with k produced by c_2.n from the number of significant bits
     * left after the flip. Positive values keep their top bit set after the flip, so the byte
     * count depends on the sign.
     */
    fun writeDouble(value: Double) {
        when (kind) {
            0 -> {
                val buffer = writer.a
                // doubleToLongBits maps every NaN to one bit pattern, so all NaNs encode alike.
                // 0.0 (bits 0) flips to 0x8000000000000000. -0.0 (bits 0x8000000000000000,
                // negative) flips to 0x7FFFFFFFFFFFFFFF, so -0.0 is encoded just below 0.0 rather
                // than equal to it.
                val bits = java.lang.Double.doubleToLongBits(value)
                // Flip the bits so that the unsigned byte order matches the numeric order
                var unsigned = bits xor (if (bits < 0L) -1L else Long.MIN_VALUE)
                // The call receives the count of significant bits in unsigned, 8 and
                // RoundingMode.UP. After the flip every non-negative double keeps its top bit set:
                // 1.0 (bits 0x3FF0000000000000, flipped 0xBFF0000000000000) passes 64, while -1.0
                // (flipped 0x400FFFFFFFFFFFFF) passes 63.
                val k = android.support.v4.media.session.c_2.n(
                    64 - java.lang.Long.numberOfLeadingZeros(unsigned),
                    8,
                    RoundingMode.UP,
                )
                // k + 1 bytes are written in all: one prefix byte holding k, then k value bytes.
                // buffer.b ends k + 1 past where it started.
                buffer.a(k + 1)
                // bytes is read only after buffer.a(k + 1) returns, so it is whatever array the
                // buffer holds once space has been reserved.
                val bytes = buffer.a
                val start = buffer.b
                // Moving the position past the prefix before the loop makes the loop range cover
                // exactly the k value slots.
                buffer.b = start + 1
                bytes[start] = k.toByte()
                // The loop fills slots from last to first, taking the low byte each time. The k
                // value bytes therefore follow the prefix most significant first.
                for (pos in buffer.b + k - 1 downTo buffer.b) {
                    buffer.a[pos] = (unsigned and 0xFF).toByte()
                    // ushr shifts in zeros regardless of the top bit, so each pass exposes the
                    // next higher byte of the flipped value.
                    unsigned = unsigned ushr 8
                }
                // Advances past the value bytes, so whatever is written next starts right after
                // this value.
                buffer.b += k
            }
            else -> {
                val buffer = writer.a
                val bits = java.lang.Double.doubleToLongBits(value)
                // Same flip and byte count as kind 0, so a value takes the same number of bytes in
                // both kinds.
                var unsigned = bits xor (if (bits < 0L) -1L else Long.MIN_VALUE)
                val k = android.support.v4.media.session.c_2.n(
                    64 - java.lang.Long.numberOfLeadingZeros(unsigned),
                    8,
                    RoundingMode.UP,
                )
                buffer.a(k + 1)
                val bytes = buffer.a
                val start = buffer.b
                buffer.b = start + 1
                // Every byte is complemented, prefix included. This reverses the unsigned
                // byte-wise order of the kind 0 encoding.
                bytes[start] = k.inv().toByte()
                for (pos in buffer.b + k - 1 downTo buffer.b) {
                    buffer.a[pos] = (unsigned and 0xFF).inv().toByte()
                    unsigned = unsigned ushr 8
                }
                buffer.b += k
            }
        }
    }

    /**
     * value.inv() equals -value - 1, which reverses signed order. For example, 3 and 5 become -4
     * and -6, so the larger input now gives the smaller long.
     */
    fun writeLong(value: Long) {
        when (kind) {
            0 -> writer.a.f(value)
            else -> writer.a.f(value.inv())
        }
    }

    fun writeString(value: String) {
        when (kind) {
            0 -> {
                val buffer = writer.a
                var i = 0
                // UTF-16 is encoded to UTF-8 by hand. Chars below 0x80 take one byte, below 0x800
                // two, other non-surrogates three, and surrogate pairs four. For example, 'é'
                // (0xE9) gives C3 A9, '€' (0x20AC) gives E2 82 AC, and U+1F600 gives F0 9F 98 80.
                while (i < value.length) {
                    val v = value[i]
                    when {
                        // 'A' (0x41) is written as the single byte 41.
                        v < 0x80.toChar() -> buffer.b(v.code.toByte())
                        v < 0x800.toChar() -> {
                            // For 'é' (0xE9): 0xE9 ushr 6 is 3, and 3 or 0xC0 gives C3. 0xE9 and
                            // 0x3F is 0x29, and 0x29 or 0x80 gives A9.
                            buffer.b(((v.code ushr 6) or 0xC0).toByte())
                            buffer.b((v.code and 0x3F or 0x80).toByte())
                        }
                        // The range 0xD800 to 0xDFFF holds the surrogates, which this test sends
                        // on to the four-byte branch.
                        v < 0xD800.toChar() || v >= 0xE000.toChar() -> {
                            buffer.b(((v.code ushr 12) or 0xE0).toByte())
                            buffer.b(((v.code ushr 6 and 0x3F) or 0x80).toByte())
                            buffer.b(
                                (v.code and 0x3F or 0x80).toByte(),
                            )
                        }
                        else -> {
                            // codePointAt combines the high surrogate at i with the low one at i +
                            // 1. The extra i++ here and the one at the end of the loop together
                            // step past both chars.
                            val cp = java.lang.Character.codePointAt(value, i)
                            // The low surrogate is consumed together with the high one
                            i++
                            buffer.b(
                                ((cp ushr 18) or 0xF0).toByte(),
                            )
                            buffer.b(
                                ((cp ushr 12 and 0x3F) or 0x80).toByte(),
                            )
                            buffer.b(
                                ((cp ushr 6 and 0x3F) or 0x80).toByte(),
                            )
                            buffer.b(
                                (cp and 0x3F or 0x80).toByte(),
                            )
                        }
                    }
                    i++
                }
                // The string ends with the two bytes 0x00 0x01, written through d rather than b.
                buffer.d(0x00.toByte())
                buffer.d(0x01.toByte())
            }
            else -> {
                // Same encoding as kind 0, but each byte goes through buffer.c and the terminator
                // through buffer.e.
                val buffer = writer.a
                var i = 0
                while (i < value.length) {
                    val v = value[i]
                    when {
                        v < 0x80.toChar() -> buffer.c(v.code.toByte())
                        v < 0x800.toChar() -> {
                            buffer.c(((v.code ushr 6) or 0xC0).toByte())
                            buffer.c((v.code and 0x3F or 0x80).toByte())
                        }
                        v < 0xD800.toChar() || v >= 0xE000.toChar() -> {
                            buffer.c(((v.code ushr 12) or 0xE0).toByte())
                            buffer.c(((v.code ushr 6 and 0x3F) or 0x80).toByte())
                            buffer.c(
                                (v.code and 0x3F or 0x80).toByte(),
                            )
                        }
                        else -> {
                            val cp = java.lang.Character.codePointAt(value, i)
                            // The low surrogate is consumed together with the high one
                            i++
                            buffer.c(
                                ((cp ushr 18) or 0xF0).toByte(),
                            )
                            buffer.c(
                                ((cp ushr 12 and 0x3F) or 0x80).toByte(),
                            )
                            buffer.c(
                                ((cp ushr 6 and 0x3F) or 0x80).toByte(),
                            )
                            buffer.c(
                                (cp and 0x3F or 0x80).toByte(),
                            )
                        }
                    }
                    i++
                }
                buffer.e(0x00.toByte())
                buffer.e(0x01.toByte())
            }
        }
    }
}
