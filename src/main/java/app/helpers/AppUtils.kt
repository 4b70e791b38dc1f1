package app.helpers

import android.net.NetworkRequest
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowInsets
import androidx.compose.runtime.l
import androidx.fragment.app.FragmentContainerView
import b1.j_2
import flags.KeyFlagStore
import flags.KeyFlagStoreImpl
import flags.SetKeyFlagBlock
import java.io.File
import java.math.RoundingMode
import java.util.Locale
import app.helpers.c_2
import n1.p0
import n1.q_2
import r0.g6_2
import t1.f_2

/**
 * Kind 0 writes plain bytes. In writeDouble any other kind writes the complement of every kind 0
 * byte. writeLong passes value.inv(), and writeString sends the same bytes through buffer.c and
 * buffer.e instead of b and d.
 */
class AppUtils(val writer: c_2, val kind: Int) {
    fun writeDouble(value: Double) {
        when (kind) {
            0 -> {
                val buffer = writer.a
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
                val bytes = buffer.a
                val start = buffer.b
                buffer.b = start + 1
                bytes[start] = k.toByte()
                // The loop fills slots from last to first, taking the low byte each time. The k
                // value bytes therefore follow the prefix most significant first.
                for (pos in buffer.b + k - 1 downTo buffer.b) {
                    buffer.a[pos] = (unsigned and 0xFF).toByte()
                    unsigned = unsigned ushr 8
                }
                buffer.b += k
            }
            else -> {
                val buffer = writer.a
                val bits = java.lang.Double.doubleToLongBits(value)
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
                        v < 0x80.toChar() -> buffer.b(v.code.toByte())
                        v < 0x800.toChar() -> {
                            buffer.b(((v.code ushr 6) or 0xC0).toByte())
                            buffer.b((v.code and 0x3F or 0x80).toByte())
                        }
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

    companion object {
        @JvmField
        var carretRightIcon: f_2? = null

        @JvmField
        var secondaryIcon: f_2? = null

        @JvmField
        var expandLessIcon: f_2? = null

        @JvmField
        var auxiliaryIcon: f_2? = null

        @JvmStatic
        fun keyActionType(keyEvent: KeyEvent): Int {
            val action = keyEvent.action
            val type: Int
            if (action != 0) {
                type = if (action != 1) 0 else 1
            } else {
                type = 2
            }
            return type
        }

        @JvmStatic
        fun unicodeOf(keyEvent: KeyEvent) = keyEvent.unicodeChar

        @JvmStatic
        fun isCtrlDown(keyEvent: KeyEvent) = keyEvent.isCtrlPressed

        @JvmStatic
        fun isAltDown(keyEvent: KeyEvent) = keyEvent.isAltPressed

        @JvmStatic
        fun isShiftDown(keyEvent: KeyEvent) = keyEvent.isShiftPressed

        @JvmStatic
        fun applyInsets(
            insetsListener: View.OnApplyWindowInsetsListener,
            view: FragmentContainerView,
            insets: WindowInsets,
        ): WindowInsets = insetsListener.onApplyWindowInsets(view, insets)

        @JvmStatic
        fun getHandwritingSlop(viewConfiguration: ViewConfiguration): Float =
            viewConfiguration.scaledHandwritingSlop.toFloat()

        @JvmStatic
        fun getHandwritingLineMargin(viewConfiguration: ViewConfiguration): Float =
            viewConfiguration.scaledHandwritingGestureLineMargin.toFloat()

        @JvmStatic
        fun getCapabilities(request: NetworkRequest): IntArray {
            // NetworkRequest.getCapabilities exists from Android 12 (S). Older releases are probed
            // one value at a time with hasCapability. Only values in this list can be reported,
            // and they come back in list order, not numeric order.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                request.capabilities
            } else {
                val capabilities = intArrayOf(
                    17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14,
                    16, 6, 9,
                )
                val found = ArrayList<Int>()
                for (capability in capabilities) {
                    if (request.hasCapability(capability)) {
                        found.add(capability)
                    }
                }
                found.toIntArray()
            }
        }

        @JvmStatic
        fun getTransportTypes(request: NetworkRequest): IntArray {
            // Same as getCapabilities: transports are probed one by one before S. Only listed
            // values can be reported, and they come back in list order.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                request.transportTypes
            } else {
                val transports = intArrayOf(2, 0, 3, 6, 9, 8, 4, 1, 5)
                val found = ArrayList<Int>()
                for (transport in transports) {
                    if (request.hasTransport(transport)) {
                        found.add(transport)
                    }
                }
                found.toIntArray()
            }
        }

        @JvmStatic
        suspend fun setFlagForKeys(store: KeyFlagStore, keys: ArrayList<*>, flag: Boolean) {
            val iterator = keys.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next() as String
                val storeImpl = store as KeyFlagStoreImpl
                o0.b.r(storeImpl.context, SetKeyFlagBlock(storeImpl, flag, key))
            }
        }

        // Maps a zero-based index to its type code; unknown indexes fall back to the first type
        @JvmStatic
        fun typeFromIndex(index: Int): Int {
            val types = intArrayOf(1, 2, 3, 4, 5, 6)
            for (type in types) {
                if (type - 1 == index) {
                    return type
                }
            }
            return 1
        }

        @JvmStatic
        fun readNullable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
            if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

        @JvmStatic
        fun fileCategory(fileType: String): String = when (fileType) {
            "aab", "apk" -> "apks"
            "doc", "pdf", "ppt", "txt", "xls" -> "documents"
            "rar", "zip" -> "archives"
            "image" -> "images"
            "video" -> "videos"
            else -> "other"
        }

        @JvmStatic
        fun fileTypeOf(file: File): String {
            // extension is the text after the last '.', lower-cased with Locale.ROOT so the result
            // does not depend on the device language. For example, "backup.tar.gz" gives "gz" and
            // therefore "generic". Several extensions collapse to one code, such as "docx" to
            // "doc" and "rar" to "zip".
            val extension = file.extension.lowercase(Locale.ROOT)
            return when (extension) {
                "apk" -> "apk"
                "avi", "flv", "mkv", "mp4", "mov", "wmv" -> "video"
                "bmp", "gif", "jpg", "png", "jpeg", "webp" -> "image"
                "doc", "docx" -> "doc"
                "m4a", "mp3", "ogg", "wav", "flac" -> "audio"
                "pdf" -> "pdf"
                "ppt", "pptx" -> "ppt"
                "rar", "zip" -> "zip"
                "txt" -> "txt"
                "xls", "xlsx" -> "xls"
                else -> "generic"
            }
        }

        @JvmStatic
        val carretRight: f_2
            get() {
                // The icon is built on first access and kept in carretRightIcon, so later reads
                // return the same instance. Setting the field back to null forces a rebuild.
                val cached = carretRightIcon
                if (cached != null) {
                    return cached
                }
                val builder = t1.e_2("CarretRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val fill = p0(n1.k0_2.d(4282866531L))
                val path = com.android.billingclient.api.t_2(4)
                path.o(17.0306f, 12.5302f)
                path.m(9.5307f, 20.0302f)
                path.h(9.461f, 20.0999f, 9.3782f, 20.1551f, 9.2872f, 20.1929f)
                path.h(9.1961f, 20.2306f, 9.0986f, 20.25f, 9.0f, 20.25f)
                path.h(8.9015f, 20.25f, 8.8039f, 20.2306f, 8.7128f, 20.1929f)
                path.h(8.6218f, 20.1551f, 8.5391f, 20.0999f, 8.4694f, 20.0302f)
                path.h(8.3997f, 19.9605f, 8.3444f, 19.8778f, 8.3067f, 19.7867f)
                path.h(8.269f, 19.6957f, 8.2496f, 19.5981f, 8.2496f, 19.4996f)
                path.h(8.2496f, 19.401f, 8.269f, 19.3034f, 8.3067f, 19.2124f)
                path.h(8.3444f, 19.1213f, 8.3997f, 19.0386f, 8.4694f, 18.9689f)
                path.m(15.4397f, 11.9996f)
                path.m(8.4694f, 5.0302f)
                path.h(8.3287f, 4.8895f, 8.2496f, 4.6986f, 8.2496f, 4.4996f)
                path.h(8.2496f, 4.3005f, 8.3287f, 4.1097f, 8.4694f, 3.9689f)
                path.h(8.6101f, 3.8282f, 8.801f, 3.7492f, 9.0f, 3.7492f)
                path.h(9.199f, 3.7492f, 9.3899f, 3.8282f, 9.5307f, 3.9689f)
                path.m(17.0306f, 11.4689f)
                path.h(17.1004f, 11.5386f, 17.1557f, 11.6213f, 17.1934f, 11.7124f)
                path.h(17.2312f, 11.8034f, 17.2506f, 11.901f, 17.2506f, 11.9996f)
                path.h(17.2506f, 12.0981f, 17.2312f, 12.1957f, 17.1934f, 12.2868f)
                path.h(17.1557f, 12.3778f, 17.1004f, 12.4605f, 17.0306f, 12.5302f)
                path.g()
                t1.e_2.a(builder, path.a_4, fill, 0.0f, 0, 4.0f)
                val icon = builder.b()
                carretRightIcon = icon
                return icon
            }

        @JvmStatic
        val expandLess: f_2
            get() {
                // Built once and cached in expandLessIcon, the same way as carretRight.
                val cached = expandLessIcon
                if (cached != null) {
                    return cached
                }
                val builder = t1.e_2("Filled.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = p0(q_2.b)
                val nodes = arrayListOf(
                    t1.n_2(12.0f, 8.0f),
                    t1.u_2(-6.0f, 6.0f),
                    t1.u_2(1.41f, 1.41f),
                    t1.m_2(12.0f, 10.83f),
                    t1.u_2(4.59f, 4.58f),
                    t1.m_2(18.0f, 14.0f),
                    t1.j_2.c,
                )
                t1.e_2.a(builder, nodes, fill, 1.0f, 2, 1.0f)
                val icon = builder.b()
                expandLessIcon = icon
                return icon
            }

        @JvmStatic
        fun fileTypeIcon(fileType: String): f_2 {
            val type = fileType.lowercase(Locale.ROOT)
            return when (type) {
                "apk" -> com.facebook.appevents.h_2.j()
                "doc", "docx" -> zd.a_2.p()
                "pdf" -> pictureAsPdfIcon
                "ppt", "pptx" -> slideshowIcon
                "rar", "zip" -> com.facebook.appevents.j_2.o()
                "txt" -> textSnippetIcon
                "xls", "xlsx" -> tableIcon
                "image" -> com.facebook.appevents.j_2.r()
                "video" -> ea.i_2.A()
                else -> zd.a_2.p()
            }
        }

        private val pictureAsPdfIcon: f_2
            get() {
                // Built once and cached in oq.k_2.g; setting that field to null forces a rebuild.
                val cached = oq.k_2.g
                if (cached != null) {
                    return cached
                }
                val builder = t1.e_2("Filled.PictureAsPdf", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = p0(q_2.b)
                val path = com.android.billingclient.api.t_2(4)
                path.o(20.0f, 2.0f)
                path.m(8.0f, 2.0f)
                path.i(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.t(12.0f)
                path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.l(12.0f)
                path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.m(22.0f, 4.0f)
                path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.g()
                path.o(11.5f, 9.5f)
                path.i(0.0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f)
                path.m(9.0f, 11.0f)
                path.t(2.0f)
                path.m(7.5f, 13.0f)
                path.m(7.5f, 7.0f)
                path.m(10.0f, 7.0f)
                path.i(0.83f, 0.0f, 1.5f, 0.67f, 1.5f, 1.5f)
                path.t(1.0f)
                path.g()
                path.o(16.5f, 11.5f)
                path.i(0.0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f)
                path.l(-2.5f)
                path.m(12.5f, 7.0f)
                path.m(15.0f, 7.0f)
                path.i(0.83f, 0.0f, 1.5f, 0.67f, 1.5f, 1.5f)
                path.t(3.0f)
                path.g()
                path.o(20.5f, 8.5f)
                path.m(19.0f, 8.5f)
                path.t(1.0f)
                path.l(1.5f)
                path.m(20.5f, 11.0f)
                path.m(19.0f, 11.0f)
                path.t(2.0f)
                path.l(-1.5f)
                path.m(17.5f, 7.0f)
                path.l(3.0f)
                path.t(1.5f)
                path.g()
                path.o(9.0f, 9.5f)
                path.l(1.0f)
                path.t(-1.0f)
                path.m(9.0f, 8.5f)
                path.t(1.0f)
                path.g()
                path.o(4.0f, 6.0f)
                path.m(2.0f, 6.0f)
                path.t(14.0f)
                path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.l(14.0f)
                path.t(-2.0f)
                path.m(4.0f, 20.0f)
                path.m(4.0f, 6.0f)
                path.g()
                path.o(14.0f, 11.5f)
                path.l(1.0f)
                path.t(-3.0f)
                path.l(-1.0f)
                path.t(3.0f)
                path.g()
                t1.e_2.a(builder, path.a_4, fill, 1.0f, 2, 1.0f)
                val icon = builder.b()
                oq.k_2.g = icon
                return icon
            }

        private val textSnippetIcon: f_2
            get() {
                // Built once and cached in yq.a_2.c; setting that field to null forces a rebuild.
                val cached = yq.a_2.c
                if (cached != null) {
                    return cached
                }
                val builder = t1.e_2(
                    "AutoMirrored.Filled.TextSnippet",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    true,
                    96,
                )
                val fill = p0(q_2.b)
                val path = com.android.billingclient.api.t_2(4)
                path.o(20.41f, 8.41f)
                path.n(-4.83f, -4.83f)
                path.h(15.21f, 3.21f, 14.7f, 3.0f, 14.17f, 3.0f)
                path.k(5.0f)
                path.h(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
                path.t(14.0f)
                path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.l(14.0f)
                path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.s(9.83f)
                path.h(21.0f, 9.3f, 20.79f, 8.79f, 20.41f, 8.41f)
                path.g()
                path.o(7.0f, 7.0f)
                path.l(7.0f)
                path.t(2.0f)
                path.k(7.0f)
                path.s(7.0f)
                path.g()
                path.o(17.0f, 17.0f)
                path.k(7.0f)
                path.t(-2.0f)
                path.l(10.0f)
                path.s(17.0f)
                path.g()
                path.o(17.0f, 13.0f)
                path.k(7.0f)
                path.t(-2.0f)
                path.l(10.0f)
                path.s(13.0f)
                path.g()
                t1.e_2.a(builder, path.a_4, fill, 1.0f, 2, 1.0f)
                val icon = builder.b()
                yq.a_2.c = icon
                return icon
            }

        private val tableIcon: f_2
            get() {
                // Built once and cached in co.g6_2.e; setting that field to null forces a rebuild.
                val cached = co.g6_2.e
                if (cached != null) {
                    return cached
                }
                val builder = t1.e_2("Filled.TableChart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = p0(q_2.b)
                val path = com.android.billingclient.api.t_2(4)
                path.o(10.0f, 10.02f)
                path.l(5.0f)
                path.m(15.0f, 21.0f)
                path.l(-5.0f)
                path.g()
                path.o(17.0f, 21.0f)
                path.l(3.0f)
                path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.t(-9.0f)
                path.l(-5.0f)
                path.t(11.0f)
                path.g()
                path.o(20.0f, 3.0f)
                path.m(5.0f, 3.0f)
                path.i(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.t(3.0f)
                path.l(19.0f)
                path.m(22.0f, 5.0f)
                path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.g()
                path.o(3.0f, 19.0f)
                path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.l(3.0f)
                path.m(8.0f, 10.0f)
                path.m(3.0f, 10.0f)
                path.t(9.0f)
                path.g()
                t1.e_2.a(builder, path.a_4, fill, 1.0f, 2, 1.0f)
                val icon = builder.b()
                co.g6_2.e = icon
                return icon
            }

        private val slideshowIcon: f_2
            get() {
                // Built once and cached in android.support.v4.media.session.c_2.c; setting that
                // field to null forces a rebuild.
                val cached = android.support.v4.media.session.c_2.c
                if (cached != null) {
                    return cached
                }
                val builder = t1.e_2("Filled.Slideshow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = p0(q_2.b)
                val path = com.android.billingclient.api.t_2(4)
                path.o(10.0f, 8.0f)
                path.t(8.0f)
                path.n(5.0f, -4.0f)
                path.n(-5.0f, -4.0f)
                path.g()
                path.o(19.0f, 3.0f)
                path.m(5.0f, 3.0f)
                path.i(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.t(14.0f)
                path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.l(14.0f)
                path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.m(21.0f, 5.0f)
                path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.g()
                path.o(19.0f, 19.0f)
                path.m(5.0f, 19.0f)
                path.m(5.0f, 5.0f)
                path.l(14.0f)
                path.t(14.0f)
                path.g()
                t1.e_2.a(builder, path.a_4, fill, 1.0f, 2, 1.0f)
                val icon = builder.b()
                android.support.v4.media.session.c_2.c = icon
                return icon
            }
    }
}
