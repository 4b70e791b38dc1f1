/*
 * Groups unrelated static helpers: a reflective ViewModel factory, C-style escaping of protobuf
 * byte strings, mantissa extraction from doubles, error logging and coroutine-future cancellation.
 * The companion also holds two mutable static slots that any caller can read and overwrite, so
 * their contents stay until replaced.
 */
package app.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.android.material.sidesheet.SideSheetBehavior
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.cancelFutureOnCancellation

class SideSheetHelpers(behavior: SideSheetBehavior<*>, side: Int) {

    companion object {
        @JvmField
        var cachedList: List<*>? = null

        /** The similar-photo groups the last scan found, handed from the progress screen to the review. */
        @JvmField
        var items: List<Set<media.metadata.ImageMetadata>>? = null

        @JvmStatic
        fun logIoException(e1: IOException, stringBuilder: StringBuilder) {
            stringBuilder.append(e1.message)
            Log.e("TL", stringBuilder.toString())
        }

        @JvmStatic
        fun openVm(modelClass: Class<*>): ViewModel {
            return try {
                val instance = modelClass.getDeclaredConstructor().newInstance()
                instance as ViewModel
            } catch (e1: NoSuchMethodException) {
                throw RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e1
                )
            } catch (e1: InstantiationException) {
                throw RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e1
                )
            } catch (e1: IllegalAccessException) {
                throw RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e1
                )
            }

        }

        // Escapes quotes, backslashes and non-printable bytes as C-style sequences
        @JvmStatic
        fun escapeBytes(input: androidx.datastore.preferences.protobuf.ByteString): String {
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                // Bytes are signed, so 0xFF arrives here as -1 and falls through to the octal
                // branch, where masking still yields "\377"; a zero byte becomes "\000".
                val value = input.byteAt(i).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (value in 32..126) {
                            builder.append(value.toChar())
                        } else {
                            builder.append('\\')
                            // Emits three octal digits from bits 6-7, 3-5 and 0-2, each offset by
                            // 48 to land on '0' to '7'.
                            builder.append((((value ushr 6) and 3) + 48).toChar())
                            builder.append((((value ushr 3) and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun getDoubleMantissa(value: Double): Long {
            // Rejects only infinities and NaN, whose exponent is 1024; zero and subnormal inputs
            // pass.
            com.google.common.base.Preconditions.checkArgument(isNormalValue(value), "not a normal value")
            val exponent = Math.getExponent(value)
            val mantissa = java.lang.Double.doubleToRawLongBits(value) and 0xfffffffffffffL
            // Subnormal values have no implicit leading bit
            return if (exponent == -1023) mantissa shl 1 else mantissa or 0x10000000000000L
        }

        @JvmStatic
        fun isNormalValue(value: Double): Boolean {
            // Math.getExponent returns 1024 only for infinite or NaN input.
            return Math.getExponent(value) <= 1023
        }

        @JvmStatic
        fun cancelOnCompletion(cancellableContinuation: kotlinx.coroutines.CancellableContinuation<*>, scheduledFuture: ScheduledFuture<*>) {
            // Cancelling the continuation also cancels the scheduled future, while normal
            // resumption leaves the future untouched.
            cancellableContinuation.cancelFutureOnCancellation(scheduledFuture)
        }
    }
}
