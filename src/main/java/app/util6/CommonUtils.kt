/*
 * Collects independent top-level helpers: host canonicalization with an IPv6 decoder, HTTP
 * protocol and method checks, scroll extent arithmetic over two child views, float packing into
 * longs, hash smearing, string helpers, ViewModel lookup for composition and a reflective trace
 * check. toCanonicalHost relies on decodeIpv6, toMeasureText goes through resolveViewModel to
 * getViewModelInstance, and isTraceEnabled passes failures to unwrapInvocationException. Shared
 * mutable state is limited to the reflection cache that isTraceEnabled fills on its first call
 * below API 29. packFloats and rectFromOffsetAndSize use one layout: the first value goes in the
 * high 32 bits and the second in the low 32 bits.
 */
package app.util6

import android.os.Build
import android.os.Trace
import android.view.View

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import kotlin.NoWhenBranchMatchedException
import androidx.lifecycle.ViewModel as n1_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory as p_2
import androidx.lifecycle.MutableLiveData as s0_2
import androidx.lifecycle.ViewModelProvider as s1_2
import androidx.lifecycle.ViewModelStoreOwner as u1_2
import androidx.recyclerview.widget.b0_2
import androidx.recyclerview.widget.c1_2
import androidx.recyclerview.widget.r0_2

import bq.t_2


import fq.d0_2

import app.storage.StorageUsageRow
import app.storage.StorageUsageData
import app.storage.StorageViewModel

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.KClass

import l8.a0_2
import l8.e0_2

import n2.u_2

import qf.y1_2

import v7.g0_2

const val MODE_SIX: Int = 6
const val MODE_NINE: Int = 9
const val MODE_TEN: Int = 10
const val MODE_FIVE: Int = 5
const val MODE_FIFTEEN: Int = 15
/**
 * MODE_* and DEFAULT_ZERO are plain constants that no function here reads.
 */
const val DEFAULT_ZERO: Int = 0

/**
 * These fields are the reflection cache for isTraceEnabled below API 29. They are filled on the
 * first call and then reused, and traceTagApp is written before the method is stored.
 */
@JvmField
var isTagEnabledMethod: Method? = null
@JvmField
var traceTagApp: Long = 0
@JvmField
var beginSectionMethod: Method? = null
@JvmField
var endSectionMethod: Method? = null

/**
 * FLAG_ZERO and its aliases all equal 0 and serve as the zero in the comparisons and guards below.
 */
const val FLAG_ZERO: Int = 0
const val FLAG_UNSET: Int = FLAG_ZERO
const val FLAG_NONE: Int = FLAG_ZERO
const val FLAG_EMPTY: Int = FLAG_ZERO
const val FLAG_DEFAULT: Int = FLAG_ZERO
@JvmField
var sharedFactory: t1.f_2? = null
/**
 * Keeps at most the first 127 characters: a 200-character input returns characters 0 to 126, and
 * shorter input comes back unchanged.
 */
fun truncateToMaxLength(input: String): String =
    if (input.length > 127) input.substring(FLAG_ZERO, 127) else input

/**
 * Joins values with '+' separators, so appending "a" and then "b" to an empty builder gives "a+b",
 * with no leading plus.
 */
fun appendWithPlus(value: String, builder: StringBuilder) {
    if (builder.length > FLAG_ZERO) {
        builder.append('+')
    }
    builder.append(value)
}

fun resolveViewModel(
    modelClass: Class<*>,
    viewModelStoreOwner: u1_2,
    factory: androidx.lifecycle.ViewModelProvider.Factory?,
    extras: androidx.lifecycle.viewmodel.CreationExtras,
    composer: m_2
): n1_2 {
    val composerImpl = composer as s_2
    composerImpl.U(-1_566_358_618)
    // Converts the Java class to a KClass and delegates to getViewModelInstance, bracketed by the
    // composerImpl.U and p(false) calls.
    val vm: n1_2 =
        getViewModelInstance(viewModelStoreOwner = viewModelStoreOwner, modelClass = modelClass.kotlin, factory = factory, extras = extras)
    composerImpl.p(false)
    return vm
}

/** Packs two floats into one long, the first in the high 32 bits. */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // Masking the low half removes the sign extension that toLong adds to negative bit patterns.
    // For 1.0f and 2.0f the result is 0x3F800000_40000000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun buildJson(builderAction: (bq.h_2) -> Unit): t_2 {
    // The builder is pre-filled from bq.c_2.d and its a field, and builderAction may then change
    // it. The bq.j_2 and t_2 built afterwards take the builder's values, not the originals.
    val from = bq.c_2.d
    val builder = bq.h_2()
    val configuration = from.a
    builder.a = configuration.b
    builder.b = configuration.a
    val indent = configuration.c
    builder.c = indent
    builder.d = configuration.d
    builder.e = configuration.f
    builder.f = configuration.e
    builder.g = from.b
    builderAction(builder)
    if (indent != "    ") {
        throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
    }
    val first = builder.b
    val last = builder.e
    val second = builder.a
    val third = builder.c
    val fourth = builder.d
    val fifth = builder.f
    val jsonConfiguration = bq.j_2(first, second, third, fourth, fifth, last)
    val module = builder.g
    return t_2(jsonConfiguration, module)
}

/** Builds a rect from a packed offset and a packed size. */
fun rectFromOffsetAndSize(offset: Long, size: Long): m1.c_2 {
    // Reverses packFloats: the high halves give left and width, the low halves give top and
    // height. An offset of (10,20) with a size of (30,40) yields the rect (10,20,40,60).
    val left = Float.fromBits((offset shr 32).toInt())
    val top = Float.fromBits((offset and 0xffffffffL).toInt())
    val right = Float.fromBits((size shr 32).toInt()) + left
    val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + top
    return m1.c_2(left, top, right, bottom)
}

fun toMeasureText(fields: Int, composer: m_2) {
    val composerImpl = composer as s_2
    composerImpl.V(627909774)
    // When fields is 0 and composerImpl.x() is true, composerImpl.N() runs instead of the else
    // branch. Otherwise the StorageViewModel is resolved and its usage is drawn.
    if (fields == FLAG_ZERO && composerImpl.x()) {
        composerImpl.N()
    } else {
        composerImpl.U(1890788296)
        val owner: u1_2 = b5.b.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = o0.c_2.k(owner, composerImpl)
        composerImpl.U(1729797275)
        // Owners that provide default creation extras pass them on; all other owners use
        // CreationExtras.Empty.
        val extras = if (owner is p_2) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
        val viewModel = resolveViewModel(StorageViewModel::class.java, owner, factory, extras, composerImpl)
        composerImpl.p(false)
        composerImpl.p(false)
        // A placeholder of "0 B" used, "0 B" total and 0 percent goes to a.a_2.G along with usage.
        // The row reads all three fields from the value of the returned state.
        val usageState = a.a_2.G(
            (viewModel as StorageViewModel).usage,
            StorageUsageData(
                usedSpace = "0 B",
                totalSpace = "0 B",
                usedPercentage = FLAG_ZERO
            ),
            composerImpl,
            0
        )
        StorageUsageRow(
            usagePercentage = (usageState.value as StorageUsageData).usedPercentage,
            usedSpace = (usageState.value as StorageUsageData).usedSpace,
            totalSpace = (usageState.value as StorageUsageData).totalSpace,
            composer = composerImpl,
            changed = 0
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The restart lambda calls this function again with bit 1 set in fields. Restarted calls
        // therefore never see fields equal to 0 and always take the else branch.
        scope.d = { nextComposer: m_2, _: Int -> toMeasureText(fields or 1, nextComposer) }
    }
}

fun requireNonNegative(value: Long, name: String) {
    // Zero passes. Only negative values throw, and the message names the argument and its value.
    if (value < 0L) {
        throw IllegalArgumentException("$name ($value) must be >= 0")
    }
}

fun checkRoundingNecessary(
    resultItemSet: Boolean
) {
    if (!resultItemSet) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
}

fun computeItemDistance(
    layoutManager: c1_2,
    isVertical: b0_2,
    relatedChildView: View?,
    viewSizeDiffManager: View?,
    limitComponent: r0_2,
    searchAllAbove: Boolean
): Int =
    if (limitComponent.v() == FLAG_ZERO || layoutManager.b() == FLAG_ZERO || relatedChildView == null || viewSizeDiffManager == null) {
        FLAG_ZERO
    } else if (!searchAllAbove) {
        abs(r0_2.H(relatedChildView) - r0_2.H(viewSizeDiffManager)) + 1
    } else {
        min(isVertical.l(), isVertical.b(viewSizeDiffManager) - isVertical.e(relatedChildView))
    }

fun computeScrollOffsetInRange(
    it: c1_2,
    dense: b0_2,
    searchAllAbove: View?,
    viewSizeDiffManager: View?,
    isVertical: r0_2,
    hasIncompatibleViewType: Boolean,
    segmentEndBufferOffset: Boolean
): Int =
    if (isVertical.v() == FLAG_ZERO || it.b() == FLAG_ZERO || searchAllAbove == null || viewSizeDiffManager == null) {
        FLAG_ZERO
    } else {
        val minOffset = min(r0_2.H(searchAllAbove), r0_2.H(viewSizeDiffManager))
        val maxOffset = max(r0_2.H(searchAllAbove), r0_2.H(viewSizeDiffManager))
        // With segmentEndBufferOffset this counts the items after the later view; otherwise it
        // counts those before the earlier view. For b() of 20 and H values 5 and 9 that gives 10
        // or 5, floored at 0.
        val itemsBefore =
            if (segmentEndBufferOffset) {
                max(0, it.b() - maxOffset - 1)
            } else {
                max(0, minOffset)
            }
        // Without hasIncompatibleViewType the raw item count is returned. Otherwise the scaled
        // count is shifted by dense.k() minus dense.e of searchAllAbove.
        if (!hasIncompatibleViewType) {
            itemsBefore
        } else {
            // Scale the item count by the average on-screen size of one item.
            (itemsBefore
                * (abs(dense.b(viewSizeDiffManager) - dense.e(searchAllAbove)).toFloat()
                    / (abs(r0_2.H(searchAllAbove) - r0_2.H(viewSizeDiffManager)) + 1))
                + (dense.k() - dense.e(searchAllAbove))).roundToInt()
        }
    }

fun computeScrollRange(
    state: c1_2,
    orientationHelper: b0_2,
    startChild: View?,
    endChild: View?,
    layoutManager: r0_2,
    proportional: Boolean
): Int {
    // Uses the same zero guards as above. Without proportional, the range is simply state.b().
    if (layoutManager.v() != 0 && state.b() != 0 && startChild != null && endChild != null) {
        if (!proportional) {
            return state.b()
        }
        // The pixel span divided by the inclusive item span gives pixels per item, which is then
        // multiplied by state.b(). A span of 300 over H values 2 and 4 gives 100 per item, so 20
        // items give 2000.
        return ((orientationHelper.b(endChild) - orientationHelper.e(startChild)).toFloat()
            / (abs(r0_2.H(startChild) - r0_2.H(endChild)) + 1) * state.b()).toInt()
    }
    return 0
}

fun computeSizeMultiplier(
    srcWidth: Int,
    srcHeight: Int,
    dstWidth: Int,
    dstHeight: Int,
    scale: j9.f_2
): Double {
    val widthPercent = dstWidth.toDouble() / srcWidth
    val heightPercent = dstHeight.toDouble() / srcHeight
    // Ordinal 0 takes the larger ratio so that both sides cover the target; ordinal 1 takes the
    // smaller so that both fit. For 100x200 into 50x50 the results are 0.5 or 0.25. A zero source
    // size yields infinity or NaN rather than throwing.
    return when (scale.ordinal) {
        0 -> max(widthPercent, heightPercent)
        1 -> min(widthPercent, heightPercent)
        else -> throw NoWhenBranchMatchedException()
    }
}

/** Decodes an IPv6 address between [start] and [limit], allowing "::" compression and an IPv4 suffix. */
fun decodeIpv6(start: Int, limit: Int, input: String): InetAddress? {
    // Bytes are written two per group at index b. compressBytes records where "::" occurred, and
    // groupOffset records where the current group's text starts.
    val address = ByteArray(16)
    var pos = start
    var b = 0
    var compressBytes = -1
    var groupOffset = -1
    while (pos < limit) {
        // A seventeenth byte would overflow the array, so input with more than eight groups fails.
        if (b == 16) {
            return null
        }
        val afterDoubleColon = pos + 2
        // A "::" reserves one zero group and records the position after it, and a second "::" is
        // rejected. For "1::2", bytes 0-1 hold 1, compressBytes becomes 4, and 2 lands at bytes
        // 4-5 until the shift at the end.
        if (afterDoubleColon <= limit && input.startsWith("::", pos)) {
            if (compressBytes != -1) {
                return null
            }
            b += 2
            compressBytes = b
            if (afterDoubleColon == limit) {
                break
            }
            groupOffset = afterDoubleColon
        } else {
            // Every group after the first must follow a ':'. A '.' means the group just parsed was
            // really the first IPv4 octet.
            if (b != 0) {
                if (input.startsWith(":", pos)) {
                    pos++
                } else if (input.startsWith(".", pos)) {
                    // An IPv4 suffix takes the place of the last two groups.
                    val addressOffset = b - 2
                    // Parsing restarts at groupOffset and overwrites the two bytes just written
                    // for that group.
                    var addressPos = addressOffset
                    var i = groupOffset
                    while (i < limit) {
                        if (addressPos == 16) {
                            return null
                        }
                        if (addressPos != addressOffset) {
                            if (input[i] != '.') {
                                return null
                            }
                            i++
                        }
                        var value = 0
                        val groupStart = i
                        while (i < limit) {
                            val c = input[i]
                            if (c < '0' || c > '9') {
                                break
                            }
                            // A digit after a leading zero rejects the octet, so "01" fails while
                            // "0" passes. Values above 255 also fail.
                            if (value == 0 && groupStart != i) {
                                return null
                            }
                            value = value * 10 + c.code - '0'.code
                            if (value > 255) {
                                return null
                            }
                            i++
                        }
                        if (i - groupStart == 0) {
                            return null
                        }
                        address[addressPos] = value.toByte()
                        addressPos++
                    }
                    // Exactly four octets must be read, ending two bytes past the start of the
                    // overwritten group.
                    if (addressPos != b + 2) {
                        return null
                    }
                    b += 2
                    break
                } else {
                    return null
                }
            }
            groupOffset = pos
        }
        pos = groupOffset
        var value = 0
        // The group ends where gq.b.q returns -1, and it must have one to four digits.
        while (pos < limit) {
            val hexDigit = gq.b.q(input[pos])
            if (hexDigit == -1) {
                break
            }
            value = (value shl 4) + hexDigit
            pos++
        }
        val groupLength = pos - groupOffset
        if (groupLength == 0 || groupLength > 4) {
            return null
        }
        address[b] = ((value ushr 8) and 0xff).toByte()
        address[b + 1] = (value and 0xff).toByte()
        b += 2
    }
    // Addresses shorter than 16 bytes need a "::". The bytes after it move to the end and the gap
    // is zeroed, so "1::2" ends up with group 1 first, group 2 last and six zero groups between
    // them.
    if (b != 16) {
        if (compressBytes == -1) {
            return null
        }
        val bytesToCopy = b - compressBytes
        System.arraycopy(address, compressBytes, address, 16 - bytesToCopy, bytesToCopy)
        Arrays.fill(address, compressBytes, 16 - b + compressBytes, 0.toByte())
    }
    // For IPv4-mapped input, getByAddress returns a 4-byte Inet4Address, which toCanonicalHost
    // handles separately.
    return InetAddress.getByAddress(address)
}

/**
 * Identity covers two nulls, and equals is called only when first is non-null.
 */
fun objectsEqual(first: Any?, second: Any?): Boolean =
    first === second || (first != null && first == second)

fun getViewModelInstance(
    viewModelStoreOwner: u1_2,
    modelClass: KClass<*>,
    factory: androidx.lifecycle.ViewModelProvider.Factory?,
    extras: androidx.lifecycle.viewmodel.CreationExtras
): n1_2 {
    // Factory precedence is the explicit factory first, then the owner's default factory when it
    // provides one, then the provider built from the owner alone.
    val factoryPromise: s1_2 =
        if (factory != null) {
            s1_2.create(viewModelStoreOwner.viewModelStore, factory, extras)
        } else if (viewModelStoreOwner is p_2) {
            s1_2.create(viewModelStoreOwner.viewModelStore, viewModelStoreOwner.defaultViewModelProviderFactory, extras)
        } else {
            s1_2.create(viewModelStoreOwner)
        }

    // Local and anonymous classes have no qualified name, so they are rejected.
    val inferredKey: String =
        modelClass.qualifiedName
            ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            )

    // The key is the default prefix plus the class name, so each owner's store holds one instance
    // per class and repeated calls return that instance.
    return factoryPromise.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$inferredKey", modelClass as KClass<n1_2>)
}

@Throws(IOException::class)
fun parseProtocol(
    protocol: String
): d0_2 =
    when (protocol) {
        "http/1.0" -> d0_2.HTTP_1_0
        "http/1.1" -> d0_2.HTTP_1_1
        "h2_prior_knowledge" -> d0_2.H2_PRIOR_KNOWLEDGE
        "h2" -> d0_2.HTTP_2
        "spdy/3.1" -> d0_2.SPDY_3
        "quic" -> d0_2.QUIC
        else -> throw IOException(
            "Unexpected protocol: $protocol"
        )
    }

fun getOrNull(
    attestationCounter: n2.j_2,
    sensitiveAssetManager: u_2<*>
): Any? =
    attestationCounter.a.g(sensitiveAssetManager)

/** Rethrows the cause of an [InvocationTargetException]; other exceptions are ignored. */
fun unwrapInvocationException(exception: Exception) {
    if (exception is InvocationTargetException) {
        val cause = exception.cause
        if (cause is RuntimeException) {
            throw cause
        }
        // A checked cause is wrapped so that it can propagate without being declared.
        throw RuntimeException(cause)
    }
}

fun isFocusableFlag(flags: Int): Boolean =
    l1.e_2.a(flags, 1) || l1.e_2.a(flags, 2)

fun isTraceEnabled(): Boolean =
    if (Build.VERSION.SDK_INT >= 29) {
        e8.a_2.c()
    } else {
        try {
            // Only the first call resolves the field and the method. If getMethod throws, the
            // method stays null, so the next call retries.
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
            }

            isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
        } catch (e: Exception) {
            unwrapInvocationException(exception = e)
            false
        }
    }

fun launchOperation(tracer: a0_2, label: String, executor: g0_2, block: () -> Unit): a0_2 {
    val liveData = s0_2(e0_2.b)
    val future = a.a_2.x(com.revenuecat.purchases.google.usecase.c_2(executor, tracer, label, block, liveData))
    // The operation carries the state holder and the future, so callers see the work's progress.
    return a0_2(liveData, future)
}

/** Alternates the characters of [first] and [second]; [first] may be one character longer. */
fun interleave(first: String, second: String): String {
    // The lengths must be equal, or first must be one character longer. "abc" and "de" give
    // "adbec", while "ab" and "abc" throw.
    val lengthDifference = first.length - second.length
    if (lengthDifference < 0 || lengthDifference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val builder = StringBuilder(first.length + second.length)
    for (i in 0 until first.length) {
        builder.append(first[i])
        if (second.length > i) {
            builder.append(second[i])
        }
    }
    return builder.toString()
}

/**
 * Only GET and HEAD return false. Matching is case-sensitive, so "get" returns true.
 */
fun permitsRequestBody(method: String): Boolean =
    method != "GET" && method != "HEAD"

fun rememberStateHolder(composer: m_2): d1.g_2 {
    val composerImpl = composer as s_2
    composerImpl.T(-796079677)
    // holder.c is reassigned from composerImpl.k(d1.l.a) on every call, after y1_2.E supplies the
    // holder.
    val holder = y1_2.E(arrayOf<Any>(), d1.g_2.e, d1.h_2.e, composerImpl, 3072, 4) as d1.g_2
    holder.c = composerImpl.k(d1.l.a) as d1.i_2
    composerImpl.p(false)
    return holder
}

/** Spreads the bits of a hash code. */
fun smearHash(hashCode: Int): Int =
    (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()

/**
 * A null value hashes as 0 before smearing.
 */
fun smearedHashOf(value: Any?): Int =
    smearHash(value?.hashCode() ?: 0)

fun pairOf(first: Any?, second: Any?) = Pair(first, second)

/** Returns the canonical form of a host name or IP literal, or null if it is invalid. */
fun String.toCanonicalHost(): String? {
    val host = this
    // Any ':' marks an IPv6 literal, bracketed or not. Brackets are skipped by decoding from index
    // 1 to length - 1.
    if (host.contains(":")) {
        val inetAddress =
            (if (host.startsWith("[") && host.endsWith("]")) {
                decodeIpv6(1, host.length - 1, host)
            } else {
                decodeIpv6(0, host.length, host)
            }) ?: return null
        val address = inetAddress.address
        if (address.size == 16) {
            // Find the longest run of zero groups (at least two) to compress with "::".
            var longestRunOffset = -1
            var longestRunLength = 0
            var runStart = 0
            while (runStart < address.size) {
                var runEnd = runStart
                while (runEnd < 16 && address[runEnd].toInt() == 0 && address[runEnd + 1].toInt() == 0) {
                    runEnd += 2
                }
                val runLength = runEnd - runStart
                // Only runs of at least four zero bytes count, and on a tie the earliest run is
                // kept. For 1:0:0:0:0:0:0:1 the run starts at byte 2 and has length 12.
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunOffset = runStart
                    longestRunLength = runLength
                }
                // Advancing to runEnd plus 2 steps past the nonzero group that ended the run.
                runStart = runEnd + 2
            }
            val buffer = uq.g_2()
            var i = 0
            while (i < address.size) {
                // At the start of the run, S(58) is written once and the whole run is skipped; a
                // run that reaches byte 16 gets a second S(58).
                if (i == longestRunOffset) {
                    buffer.S(58)
                    i += longestRunLength
                    if (i == 16) {
                        buffer.S(58)
                    }
                    continue
                }
                if (i > 0) {
                    buffer.S(58)
                }
                // Each group is assembled big-endian from two unsigned bytes and written through
                // buffer.Y.
                val group = ((address[i].toInt() and 0xff) shl 8) or (address[i + 1].toInt() and 0xff)
                buffer.Y(group.toLong())
                i += 2
            }
            return buffer.G()
        }
        // Any result that is not 16 bytes must be the 4-byte IPv4-mapped case, which hostAddress
        // prints in dotted form.
        if (address.size != 4) {
            throw AssertionError("Invalid IPv6 address: '$host'")
        }
        return inetAddress.hostAddress
    }
    try {
        // IDN converts international names to ASCII and throws IllegalArgumentException for
        // invalid ones, which the catch below turns into null.
        val result = IDN.toASCII(host).lowercase(Locale.US)
        if (result.isEmpty()) {
            return null
        }
        for (c in result) {
            // Control characters, DEL and above, and the listed delimiter characters all make the
            // host invalid.
            if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                return null
            }
        }
        return result
    } catch (e: IllegalArgumentException) {
        return null
    }
}
