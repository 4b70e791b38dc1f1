/*
 * Groups helpers that share no state except a listener map. registerLayoutListener and
 * unregisterLayoutListener form a pair over the map in pa.e_2.d, keyed by activity hashCode.
 * Register stores a listener and attaches it at most once, and unregister removes the entry and
 * detaches the listener if it is still marked attached. Every step of both is wrapped in xa.a_2
 * checks and catches. decodeTokenPayload decodes the middle segment of a dot-separated token and
 * converts it through toMap, which calls toList for arrays and recurses for nested objects. The
 * remaining functions forward a single call.
 */
package app.helpers

import android.app.Activity
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import com.google.android.gms.common.internal.Preconditions
import f.e0_2
import f.f0_2
import java.io.UnsupportedEncodingException
import java.util.Collections
import app.helpers.c_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import t1.f_2

// Copies of library internals (Compose key codes, window layout listeners, serialization decode, back dispatcher, okio segment search, Firebase App Check token JSON) moved verbatim out of AppUtils' companion so its own helpers can compile; no caller names them.
object AppUtilsLibraryCopies {

        /**
         * Forwards the Android key code to com.facebook.appevents.o_2.d and returns its Long
         * unchanged.
         */
        @JvmStatic
        fun keyCodeOf(keyEvent: KeyEvent): Long = com.facebook.appevents.o_2.d(keyEvent.keyCode)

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
            // observers is assigned only when the xa.a_2.b check above returns false and the read
            // does not throw. Otherwise it is still null here, and !! throws NullPointerException.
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
                                // When la.d_2.b returns null, nothing is attached, but the flag
                                // set by getAndSet stays true.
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
                            // This inner catch reports failures against the listener instance,
                            // while the outer catch reports against the pa.e_2 class.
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
                                    // A dead ViewTreeObserver is skipped, and the listener is then
                                    // dropped from the map without being removed from that
                                    // observer.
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

        /**
         * Calls deserialize on deserializer with the given decoder and returns its result
         * unchanged.
         */
        @JvmStatic
        fun decode(decoder: o2.c_2, deserializer: wp.a_2<*>): Any? = deserializer.deserialize(decoder)

        /**
         * The Kotlin callback is wrapped in f0_2 and handed with owner to dispatcher.a.
         */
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
                // ushr 1 keeps mid non-negative even when low + high overflows Int.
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

        /**
         * toMap and toList call each other, so nesting depth is limited by the call stack.
         */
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
                        // This branch is an equality check against JSONObject.NULL, the marker the
                        // JSON library stores for null values.
                        JSONObject.NULL -> null
                        else -> it
                    }
                }
                // JSONObject keys are unique, so each key is written once and nothing is
                // overwritten.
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

        /**
         * Examples: "" splits into one part and returns an empty map. "h.p.s" decodes only "p".
         * "abc." gives an empty second part, which decodes to an empty string and also returns an
         * empty map.
         */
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
            // A payload that is not valid base64 makes Base64.decode throw
            // IllegalArgumentException, which this catch does not cover, so it reaches the caller.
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
                // A JSONException from the JSONObject constructor or from toMap is caught below as
                // Exception and turned into an empty map.
                tokenInfoMap = toMap(tokenInfo)
            } catch (e: Exception) {
                Log.isLoggable("FirebaseAppCheck", Log.DEBUG)
                return Collections.emptyMap()
            }

            return tokenInfoMap
        }

}
