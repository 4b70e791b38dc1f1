package app.helpers

import actions.BackPressLambda
import app.analytics.AnalyticsUtil
import android.app.Activity
import android.net.NetworkRequest
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.l
import androidx.compose.runtime.q0_2
import androidx.fragment.app.FragmentContainerView
import kotlin.NoWhenBranchMatchedException
import app.scan3.ScanPromotionType
import b1.j_2
import app.breach.BreachCheckViewModel
import app.breach2.BreachCheckViewModel as BreachesViewModel
import clicks.ItemClickLambda
import com.google.android.gms.common.internal.Preconditions
import dialogs.AppDialog
import ee.evralor.security.R
import app.onboarding.BreachCheckEffect
import app.onboarding.CachedNoticeEffect
import f.e0_2
import f.f0_2
import flags.KeyFlagStore
import flags.KeyFlagStoreImpl
import flags.SetKeyFlagBlock
import g2.a2_2
import java.io.File
import java.io.UnsupportedEncodingException
import java.math.RoundingMode
import java.util.Collections
import java.util.Locale
import app.helpers.c_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.breach.ui.BreachViewModel as BreachMonitorViewModel
import n1.p0
import n1.q_2
import notices.NoticeHandler
import notices.NoticeLocals
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.promotion.IconHolder
import promotion.PromotionConfirmAction
import promotion.PromotionDismissAction
import r0.a6_2
import r0.c1_2
import r0.e1_2
import r0.g6_2
import r0.m1_2
import r0.v1_2
import r0.w1_2
import r0.w5_2
import r0.y5_2
import r0.z5_2
import resources.ComposeResources
import restart.ComposableRestarter
import settings.SettingsScreen
import subscription.SubscriptionHolder
import app.billing.SubscriptionLocalHolder
import t1.f_2
import unnamed.ComposeLambdaWrapper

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
        fun keyCodeOf(keyEvent: KeyEvent): Long = com.facebook.appevents.o_2.d(keyEvent.keyCode)

        @JvmStatic
        fun unicodeOf(keyEvent: KeyEvent) = keyEvent.unicodeChar

        @JvmStatic
        fun isCtrlDown(keyEvent: KeyEvent) = keyEvent.isCtrlPressed

        @JvmStatic
        fun isAltDown(keyEvent: KeyEvent) = keyEvent.isAltPressed

        @JvmStatic
        fun isShiftDown(keyEvent: KeyEvent) = keyEvent.isShiftPressed

        @JvmStatic
        fun registerLayoutListener(activity: Activity) {
            // Listeners are kept in the shared map pa.e_2.d, keyed by the activity's hashCode. A
            // second call for the same activity reuses the stored listener.
            val key = activity.hashCode()
            var observers: HashMap<Int, pa.e_2>? = null
            if (!xa.a_2.b(pa.e_2::class.java)) {
                try {
                    observers = pa.e_2.d
                } catch (throwable: Throwable) {
                    xa.a_2.a(pa.e_2::class.java, throwable)
                }
            }
            var listener = observers!![key]
            if (listener == null) {
                listener = pa.e_2(activity)
                observers[key] = listener
            }
            // Each step is guarded by the crash shield
            if (!xa.a_2.b(pa.e_2::class.java)) {
                try {
                    if (!xa.a_2.b(listener)) {
                        try {
                            // getAndSet(true) lets only the first call for a listener go on to
                            // attach it. Later calls see true and stop, so the layout listener is
                            // never added twice.
                            if (!listener.c.getAndSet(true)) {
                                val view = la.d_2.b(listener.a.get())
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    // Adding a listener to a dead ViewTreeObserver throws.
                                    // listener.a() runs only after the listener is attached.
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.addOnGlobalLayoutListener(listener)
                                        listener.a()
                                    }
                                }
                            }
                        } catch (throwable: Throwable) {
                            xa.a_2.a(listener, throwable)
                        }
                    }
                } catch (throwable: Throwable) {
                    xa.a_2.a(pa.e_2::class.java, throwable)
                }
            }
        }

        @JvmStatic
        fun unregisterLayoutListener(activity: Activity) {
            val key = activity.hashCode()
            var observers: HashMap<Int, pa.e_2>? = null
            if (!xa.a_2.b(pa.e_2::class.java)) {
                try {
                    observers = pa.e_2.d
                } catch (throwable: Throwable) {
                    xa.a_2.a(pa.e_2::class.java, throwable)
                }
            }
            // The entry is removed first, so the next register call for this activity builds a
            // fresh listener.
            val listener = observers!!.remove(key)
            if (listener != null && !xa.a_2.b(pa.e_2::class.java)) {
                try {
                    if (!xa.a_2.b(listener)) {
                        try {
                            // getAndSet(false) clears the flag and detaches only a listener that
                            // was marked as attached.
                            if (listener.c.getAndSet(false)) {
                                val view = la.d_2.b(listener.a.get())
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(listener)
                                    }
                                }
                            }
                        } catch (throwable: Throwable) {
                            xa.a_2.a(listener, throwable)
                        }
                    }
                } catch (throwable: Throwable) {
                    xa.a_2.a(pa.e_2::class.java, throwable)
                }
            }
        }

        @JvmStatic
        fun applyInsets(
            insetsListener: View.OnApplyWindowInsetsListener,
            view: FragmentContainerView,
            insets: WindowInsets,
        ): WindowInsets = insetsListener.onApplyWindowInsets(view, insets)

        @JvmStatic
        fun decode(decoder: o2.c_2, deserializer: wp.a_2<*>): Any? = deserializer.deserialize(decoder)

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
        fun registerBackHandler(dispatcher: e0_2, owner: f.m_2, callback: (Any?) -> Unit) {
            dispatcher.a(owner, f0_2(callback))
        }

        @JvmStatic
        fun binarySearchIndex(table: uq.f0_2, index: Int): Int {
            // Looks up index + 1 in table.f, over the first table.e.size slots only. table.f must
            // be sorted ascending and at least that long. An exact hit returns its slot. With f =
            // [3, 7, 10]: index 6 gives 1, index 4 gives 1, and index 20 gives 3.
            val targetIndex = index + 1
            var low = 0
            var high = table.e.size - 1
            val splitIndexes = table.f

            while (low <= high) {
                val mid = (low + high).ushr(1)
                val midVal = splitIndexes[mid]
                if (midVal < targetIndex) low = mid + 1
                else if (midVal > targetIndex) high = mid - 1
                else return mid
            }
            // low is never negative, so position is always negative. The result is then low
            // itself: the first slot holding a value larger than index + 1.
            val position = -(low + 1)
            return if (position < 0) position.inv() else position
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toMap(obj: JSONObject): t.f_2<String, Any?> {
            // Nested objects and arrays are converted recursively, and JSON null values become
            // Kotlin null. Keys follow the iteration order of obj.keys().
            val result = t.f_2<String, Any?>(0)
            for (key in obj.keys()) {
                val value = obj.get(key).let {
                    when (it) {
                        is JSONArray -> toList(it)
                        is JSONObject -> toMap(it)
                        JSONObject.NULL -> null
                        else -> it
                    }
                }
                result[key] = value
            }
            return result
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toList(array: JSONArray): ArrayList<Any?> {
            // Unlike toMap, a JSON null element stays as JSONObject.NULL rather than becoming
            // null.
            val list = ArrayList<Any?>()
            for (i in 0 until array.length()) {
                when (val value = array.get(i)) {
                    is JSONArray -> list.add(toList(value))
                    is JSONObject -> list.add(toMap(value))
                    else -> list.add(value)
                }
            }
            return list
        }

        @JvmStatic
        fun decodeTokenPayload(token: String): Map<String, Any?> {
            val decodedPayloadString: String
            val tokenInfoMap: Map<String, Any?>
            Preconditions.e(token)

            // Split the token by '.' character to get the various parts
            val parts: List<String> = token.split(".")
            // A token without '.' splits into one part and yields an empty map.
            if (parts.size < 2) {
                Log.e("FirebaseAppCheck", "Invalid token (too few subsections)", null)
                return Collections.emptyMap()
            }
            // Only the second segment, the payload, is decoded. The first segment and any later
            // ones are ignored.
            val encodedPayload: String = parts[1]
            try {
                // The payload is read as base64url with no padding or line breaks, and its bytes
                // are decoded as UTF-8.
                decodedPayloadString = String(
                    Base64.decode(encodedPayload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP),
                    charset("UTF-8"),
                )
            } catch (e: UnsupportedEncodingException) {
                Log.e("FirebaseAppCheck", "Unable to decode token (charset unknown):\n$e", null)
                return Collections.emptyMap()
            }
            // An empty payload, text that is not a JSON object and any parse failure all yield an
            // empty map. Callers cannot tell these cases apart from a token with no claims.
            if (TextUtils.isEmpty(decodedPayloadString)) {
                return Collections.emptyMap()
            }
            try {
                val tokenInfo = JSONObject(decodedPayloadString)
                if (tokenInfo === JSONObject.NULL) {
                    return Collections.emptyMap()
                }
                tokenInfoMap = toMap(tokenInfo)
            } catch (e: Exception) {
                Log.isLoggable("FirebaseAppCheck", Log.DEBUG)
                return Collections.emptyMap()
            }

            return tokenInfoMap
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
        @Suppress("UNCHECKED_CAST")
        fun AvPromotionDialog(
            promotionType: ScanPromotionType,
            onPositiveClick: () -> Unit,
            onDismiss: () -> Unit,
            analyticsUtil: AnalyticsUtil,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.V(-282176009)
            // Each parameter gets a code in its own bit field: 4 or 2 for promotionType, 32 or 16
            // for onPositiveClick, 256 or 128 for onDismiss, and 2048 or 1024 for analyticsUtil.
            // The bits of changed are ORed in as well.
            val dirty = changed or (if (composerImpl.g(promotionType)) 4 else 2) or
                (if (composerImpl.i(onPositiveClick)) 32 else 16) or
                (if (composerImpl.i(onDismiss)) 256 else 128) or
                (if (composerImpl.i(analyticsUtil)) 2048 else 1024)
            // 0x493 masks bit 0 and the low bit of each field. 1170 is 2 + 16 + 128 + 1024, so
            // this branch needs every check above to have picked the lower code, with bit 0 clear.
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // isTrial compares against the constant itself, so it does not depend on the
                // ordinal mapping below.
                val isTrial = promotionType == ScanPromotionType.AFTER_SCAN_TRIAL
                // Strings are chosen by ordinal. Ordinals 0 and 1 are handled, and any other
                // ordinal throws v_2. Adding or reordering ScanPromotionType constants therefore
                // changes which texts appear, or makes this throw.
                val buttonText = when (promotionType.ordinal) {
                    0 -> ComposeResources.groupedString(composerImpl, -1597612742, R.string.try_now, composerImpl, false)
                    1 -> ComposeResources.groupedString(
                        composerImpl,
                        -1597615394,
                        R.string.upgrade_now,
                        composerImpl,
                        false,
                    )
                    else -> {
                        composerImpl.T(-1597617417)
                        composerImpl.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                val title = when (promotionType.ordinal) {
                    0 -> ComposeResources.groupedString(
                        composerImpl,
                        -1597605850,
                        R.string.advanced_protection,
                        composerImpl,
                        false,
                    )
                    1 -> ComposeResources.groupedString(
                        composerImpl,
                        -1597608762,
                        R.string.advanced_protection,
                        composerImpl,
                        false,
                    )
                    else -> {
                        composerImpl.T(-1597610773)
                        composerImpl.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                val message = when (promotionType.ordinal) {
                    0 -> ComposeResources.groupedString(
                        composerImpl,
                        -1597596614,
                        R.string.try_ongoing_protection_and_enhanced_scanning_features_with_a_free_trial,
                        composerImpl,
                        false,
                    )
                    1 -> ComposeResources.groupedString(
                        composerImpl,
                        -1597601252,
                        R.string.upgrade_now_to_enjoy_continuous_protection_and_advanced_scanning_features,
                        composerImpl,
                        false,
                    )
                    else -> {
                        composerImpl.T(-1597603211)
                        composerImpl.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                val primaryColor = (composerImpl.k(e1_2.a) as c1_2).a
                composerImpl.T(-1597578304)
                // The cached confirm action captures analyticsUtil, isTrial and onPositiveClick,
                // so it is rebuilt when any of them differs. (dirty and 0x70) == 32 reads the
                // onPositiveClick code. Dropping an input from this check would leave an action
                // holding an old value.
                val confirmChanged = ((dirty and 0x70) == 32) or
                    (composerImpl.i(analyticsUtil) or composerImpl.h(isTrial))
                var confirmAction = composerImpl.H()
                val empty = l.a
                // l.a marks an empty slot, so the first pass always builds and stores the action.
                if (confirmChanged || confirmAction === empty) {
                    confirmAction = PromotionConfirmAction(analyticsUtil, isTrial, onPositiveClick)
                    composerImpl.e0(confirmAction)
                }
                val onConfirm = confirmAction as (Any?) -> Unit
                composerImpl.p(false)
                composerImpl.T(-1597565926)
                // The same rule applies to the dismiss action, with (dirty and 0x380) == 256
                // reading the onDismiss code.
                val dismissChanged = ((dirty and 0x380) == 256) or
                    (composerImpl.i(analyticsUtil) or composerImpl.h(isTrial))
                var dismissAction = composerImpl.H()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = PromotionDismissAction(analyticsUtil, isTrial, onDismiss)
                    composerImpl.e0(dismissAction)
                }
                val onDismissRequest = dismissAction as () -> Unit
                composerImpl.p(false)
                AppDialog.show(
                    onConfirm,
                    onDismissRequest,
                    null,
                    title,
                    message,
                    buttonText,
                    q_2(primaryColor),
                    null,
                    null,
                    IconHolder.icon,
                    null,
                    "AvPromotionDialog",
                    composerImpl,
                    817889280,
                    1284,
                )
            }
            // The restarter receives the original changed, not dirty, together with the same four
            // arguments.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ComposableRestarter(promotionType, onPositiveClick, onDismiss, analyticsUtil, changed, 3)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun BreachesScreen(
            onBackPressed: () -> Unit,
            onBreachItemClick: (Any?, Any?) -> Unit,
            selectedItem: Int?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.V(47633371)
            // A code is computed only for a field that is 0 in changed. A field the caller already
            // set keeps its bits.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.i(onBackPressed)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onBreachItemClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(selectedItem)) 256 else 128)
            }
            // 0x93 covers bit 0 and the low bit of each of the three fields. 146 is 2 + 16 + 128.
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // The coroutine scope is created on the first pass only and reused after that. The
                // effects below therefore share one scope across passes.
                var scopeValue = composerImpl.H()
                val empty = l.a
                if (scopeValue === empty) {
                    scopeValue = q0_2.g(composerImpl)
                    composerImpl.e0(scopeValue)
                }
                val scope = scopeValue as CoroutineScope

                composerImpl.U(1890788296)
                // This lookup is repeated for all three view models. A missing ViewModelStoreOwner
                // throws IllegalStateException before anything is shown. Extras come from the
                // owner when it is a HasDefaultViewModelProviderFactory, and from CreationExtras.Empty otherwise.
                val breachesOwner = b5.b.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val breachesFactory = o0.c_2.k(breachesOwner, composerImpl)
                composerImpl.U(1729797275)
                val breachesExtras = if (breachesOwner is androidx.lifecycle.HasDefaultViewModelProviderFactory) breachesOwner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                val breachesModel = re.b.C(
                    BreachesViewModel::class.java,
                    breachesOwner,
                    breachesFactory,
                    breachesExtras,
                    composerImpl,
                )
                composerImpl.p(false)
                composerImpl.p(false)
                val breachesViewModel = breachesModel as BreachesViewModel

                composerImpl.U(1890788296)
                val monitorOwner = b5.b.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val monitorFactory = o0.c_2.k(monitorOwner, composerImpl)
                composerImpl.U(1729797275)
                val monitorExtras = if (monitorOwner is androidx.lifecycle.HasDefaultViewModelProviderFactory) monitorOwner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                val monitorModel = re.b.C(
                    BreachMonitorViewModel::class.java,
                    monitorOwner,
                    monitorFactory,
                    monitorExtras,
                    composerImpl,
                )
                composerImpl.p(false)
                composerImpl.p(false)
                val monitorViewModel = monitorModel as BreachMonitorViewModel

                composerImpl.U(1890788296)
                val checkOwner = b5.b.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val checkFactory = o0.c_2.k(checkOwner, composerImpl)
                composerImpl.U(1729797275)
                val checkExtras = if (checkOwner is androidx.lifecycle.HasDefaultViewModelProviderFactory) checkOwner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                val checkModel = re.b.C(
                    BreachCheckViewModel::class.java,
                    checkOwner,
                    checkFactory,
                    checkExtras,
                    composerImpl,
                )
                composerImpl.p(false)
                composerImpl.p(false)
                val breachCheckViewModel = checkModel as BreachCheckViewModel

                val noticeHandler = composerImpl.k(NoticeLocals.localNoticeHandler) as NoticeHandler
                val events = (composerImpl.k(SubscriptionLocalHolder.localSubscription) as SubscriptionHolder).events
                composerImpl.T(172540108)
                // The notice effect captures events and noticeHandler and is rebuilt when either
                // changes. It is started with the key Unit.
                val noticeChanged = composerImpl.i(events) or composerImpl.i(noticeHandler)
                var noticeEffect = composerImpl.H()
                if (noticeChanged || noticeEffect === empty) {
                    noticeEffect = CachedNoticeEffect(events, noticeHandler, null)
                    composerImpl.e0(noticeEffect)
                }
                val noticeBlock = noticeEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>
                composerImpl.p(false)
                q0_2.d(composerImpl, noticeBlock, Unit)

                composerImpl.T(172552821)
                // BreachCheckEffect captures scope, breachCheckViewModel and onBreachItemClick.
                // clickBits == 32 reads the onBreachItemClick code from dirty.
                val checkInputsChanged = composerImpl.i(scope) or composerImpl.i(breachCheckViewModel)
                val clickBits = dirty and 0x70
                val checkChanged = checkInputsChanged or (clickBits == 32)
                var checkEffect = composerImpl.H()
                if (checkChanged || checkEffect === empty) {
                    checkEffect = BreachCheckEffect(scope, breachCheckViewModel, onBreachItemClick, null)
                    composerImpl.e0(checkEffect)
                }
                val checkBlock = checkEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>
                composerImpl.p(false)
                q0_2.d(composerImpl, checkBlock, Unit)

                composerImpl.T(172584058)
                val clickChanged = clickBits == 32
                var itemClick = composerImpl.H()
                // The item click wrapper depends only on onBreachItemClick, so only that code
                // triggers a rebuild.
                if (clickChanged || itemClick === empty) {
                    itemClick = ItemClickLambda(1, onBreachItemClick)
                    composerImpl.e0(itemClick)
                }
                val onItemClick = itemClick as (Any?) -> Unit
                composerImpl.p(false)

                composerImpl.T(172585930)
                // 0xe masks the onBackPressed field. 4 is the code picked when composerImpl.i
                // returned true.
                val backChanged = (dirty and 0xe) == 4
                var backAction = composerImpl.H()
                if (backChanged || backAction === empty) {
                    backAction = BackPressLambda(3, onBackPressed)
                    composerImpl.e0(backAction)
                }
                val onBack = backAction as () -> Unit
                composerImpl.p(false)
                // (dirty shl 3) and 0x1c00 moves the selectedItem field from 0x380 up to 0x1c00,
                // the field of Content's fourth argument. For example, 256 becomes 2048. The other
                // fields are dropped and read as 0 there.
                SettingsScreen.Content(
                    breachesViewModel,
                    monitorViewModel,
                    breachCheckViewModel,
                    selectedItem,
                    onItemClick,
                    onBack,
                    composerImpl,
                    (dirty shl 3) and 0x1c00,
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = ComposeLambdaWrapper(onBackPressed, onBreachItemClick, selectedItem, changed)
            }
        }

        @JvmStatic
        fun AnimatedItemSwitcher(current: w5_2?, modifier: g1.p_2, composer: Composer, changed: Int) {
            // content is always m1_2.a and has no parameter, yet its field is still checked below.
            val content = m1_2.a
            val composerImpl = composer as ComposerImpl
            composerImpl.V(-1316639904)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(current)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            val contentDirty = if ((changed and 0x180) == 0) {
                dirty or (if (composerImpl.i(content)) 256 else 128)
            } else {
                dirty
            }
            if ((contentDirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // The state is made once. It is seeded with a fresh Any() key so that the first
                // current, including null, differs from it and the entries get built.
                var stateValue = composerImpl.H()
                if (stateValue === l.a) {
                    val newState = w1_2()
                    stateValue = newState
                    newState.a = Any()
                    newState.b = ArrayList()
                    composerImpl.e0(stateValue)
                }
                val state = stateValue as w1_2
                composerImpl.T(-1256811491)
                val sameKey = current == state.a
                val items = state.b
                // Rebuild the animated entries when the current item changes
                if (!sameKey) {
                    state.a = current
                    // Existing keys keep their order, and current is appended only when absent.
                    // All old entries are then cleared and rebuilt from e3.a_2.a(keyList). Each
                    // new entry captures current, keyList and state, and every key from that call
                    // is cast to w5_2.
                    val keys = ArrayList<Any?>(items.size)
                    val size = items.size
                    for (index in 0 until size) {
                        keys.add((items[index] as v1_2).a)
                    }
                    val keyList = keys.toMutableList()
                    if (!keyList.contains(current)) {
                        keyList.add(current)
                    }
                    items.clear()
                    val presentKeys = e3.a_2.a(keyList)
                    val presentSize = presentKeys.size
                    for (index in 0 until presentSize) {
                        val item = presentKeys[index] as w5_2
                        items.add(
                            v1_2(item, j_2.d(-1654683077, y5_2(item, current, keyList, state), composerImpl)),
                        )
                    }
                }
                composerImpl.p(false)
                val measurePolicy = c0.q_2.e(g1.c_2.a, false)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = g1.s_2.d(composerImpl, modifier)
                val nodeFactory = f2.j_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.b.s(composerImpl, f2.j_2.f, measurePolicy)
                androidx.compose.runtime.b.s(composerImpl, f2.j_2.e, localMap)
                val setKeyHash = f2.j_2.g
                if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                    unnamed.g_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b.s(composerImpl, f2.j_2.d, materializedModifier)
                val recomposeScope = composerImpl.v() ?: throw IllegalStateException("no recompose scope found")
                recomposeScope.a = recomposeScope.a or 1
                state.c = recomposeScope
                composerImpl.T(1748085441)
                // Entries are emitted in list order, each under its own key.
                val count = items.size
                for (index in 0 until count) {
                    val entry = items[index] as v1_2
                    val key = entry.a
                    ee.evralor.security.R(1201076541, key)
                    val itemContent = j_2.d(-1135367807, z5_2(key, 0), composerImpl)
                    entry.b.invoke(itemContent, composerImpl, 6)
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = g3.h_2(current, modifier, changed)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun CurrentItemHost(hostState: g6_2, modifier: g1.o_2?, content: b1.d_2?, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.V(464178177)
            var currentModifier = modifier
            var currentContent = content
            // 0x1b0 sets the modifier and content fields, so after masking with 0x93 they
            // contribute 16 + 128 = 144. The branch therefore depends only on bit 0 and the
            // hostState field of changed, whose low two bits must equal 2.
            if (((changed or 0x1b0) and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // When the body runs, the modifier and content arguments are replaced by g1.o_2.a
                // and m1_2.a. The caller's values survive only when the body is skipped, and the
                // restart scope receives whichever pair is current.
                currentModifier = g1.o_2.a
                currentContent = m1_2.a
                val value = (hostState.b_3 as i3_2).value as w5_2?
                val accessibilityManager = composerImpl.k(a2_2.a) as g2.g_2?
                val effectChanged = composerImpl.g(value) or composerImpl.i(accessibilityManager)
                // The effect is rebuilt when value or the accessibility manager changes, and it is
                // started with value as its key.
                var effect = composerImpl.H()
                if (effectChanged || effect === l.a) {
                    effect = a6_2(value, accessibilityManager, null)
                    composerImpl.e0(effect)
                }
                q0_2.d(composerImpl, effect as Function2<CoroutineScope, Continuation<Unit>, Any?>, value)
                // 432 is 0x1b0. The modifier and content fields are non-zero, so
                // AnimatedItemSwitcher skips its own checks for them. The current field is 0, so
                // it still checks current.
                AnimatedItemSwitcher((hostState.b_3 as i3_2).value as w5_2?, currentModifier, composerImpl, 432)
            }
            val finalModifier = currentModifier
            val finalContent = currentContent
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = n7.q_2(changed, 3, hostState, finalModifier, finalContent)
            }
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
