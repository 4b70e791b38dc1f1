/*
 * Holds standalone helpers: date and date-range formatting, a chunked comparison of two files, an
 * addSuppressed that takes account of old platforms, key dispatch below API 28, view-translation
 * bridging between semantics nodes and translation requests and responses, and parsing of
 * service-config maps into load-balancing, retry, hedging and timeout settings. Key dispatch keeps
 * state across calls in the two fields and in KeyEventTracker. dispatchKeyEventCompat stores a
 * target for a key on its action-0 event, and dispatchUnhandledKeyEvent later reads that target to
 * reach the view's unhandled-key listeners. The config parsers read nested maps through ConfigMaps
 * and return lists and sets that cannot be modified.
 */
package common

import activity.BaseActivity
import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.core.view.ViewCompat
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.ads.d3_2
import com.google.android.gms.internal.gtm.r2_2
import com.google.android.material.datepicker.g0_2
import kotlin.Pair as ValuePair
import ee.evralor.security.R
import files.RandomFile
import keyevents.KeyEventTracker
import reflection.SuppressedAccess
import rpc.BalancerRegistry
import rpc.ParseResult
import rpc.RpcStatus
import rpc.StatusCode
import semantics.LabeledAction
import semantics.NodeActions
import semantics.NodeProperties
import text.StyledText
import translation.NodeWithBounds
import translation.TranslationHost
import validation.Checks
import versions.ApiLevel
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.EnumSet
import java.util.Locale
import java.util.WeakHashMap
import java.util.function.Consumer
import java.util.logging.Level
import java.util.logging.Logger

// Copies of library internals (Material date picker formats, file compare, addSuppressed, AndroidX KeyEventDispatcher, Compose view translation, gRPC service-config parsing) moved verbatim out of AppUtils' companion so its own screens can compile; no caller names them.
object AppUtilsLibraryCopies {

        /**
         * Set after the first reflective lookup of onMenuKeyEvent, whether or not it found the
         * method, so the lookup runs once per process.
         */
        @JvmField
        var menuKeyLookupDone = false

        /**
         * The method found by that lookup. It stays null when the action bar class has none, and
         * the menu-key path then reports the key as not handled.
         */
        @JvmField
        var onMenuKeyEventMethod: Method? = null

        /**
         * Uses the skeleton without a year. formatDate and formatDateRange use it when the year
         * need not be shown.
         */
        @JvmStatic
        fun formatMonthDay(timeInMillis: Long, locale: Locale): String {
            return g0_2.b("MMMd", locale).format(Date(timeInMillis))
        }

        /**
         * The same as formatMonthDay, but the "y" in the skeleton adds the year.
         */
        @JvmStatic
        fun formatYearMonthDay(timeInMillis: Long, locale: Locale): String {
            return g0_2.b("yMMMd", locale).format(Date(timeInMillis))
        }

        /**
         * Stops at the first cheap test that settles the answer: same object, then length, then
         * empty files, then same channel, then channel sizes. Only files of equal, non-zero size
         * are read.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun filesContentEquals(file1: RandomFile, file2: RandomFile): Boolean {
            if (file1 == file2) {
                return true
            }

            val length1 = file1.length()
            val length2 = file2.length()

            if (length1 != length2) {
                return false
            }

            if (length1 == 0L && length2 == 0L) {
                return true
            }

            val ch1: FileChannel? = file1.channel
            val ch2: FileChannel? = file2.channel

            if (ch1 == ch2) {
                return true
            }

            // A null channel counts as size 0. Two null channels return true below. One null
            // against a non-empty file returns false. So the !! reads further down are reached
            // only when both channels exist.
            val size1 = ch1?.size() ?: 0L
            val size2 = ch2?.size() ?: 0L

            if (size1 != size2) {
                return false
            }

            if (size1 == 0L && size2 == 0L) {
                return true
            }

            // Both files are read in 8192-byte chunks into direct buffers.
            val bb1 = ByteBuffer.allocateDirect(8192)
            val bb2 = ByteBuffer.allocateDirect(8192)

            var numRead1: Int
            var numRead2: Int
            // After clear(), equals compares each buffer's whole capacity from position 0. The
            // loop goes on while both reads returned the same count and the buffers match, and it
            // ends true only when both channels report -1 together.
            do {
                numRead1 = ch1!!.read(bb1)
                numRead2 = ch2!!.read(bb2)
                (bb1 as Buffer).clear()
                (bb2 as Buffer).clear()

                // Have we reached the end of both files?
                if (numRead1 == -1 && numRead2 == -1) {
                    return bb1 == bb2
                }
            } while (numRead1 == numRead2 && bb1 == bb2)
            return false
        }

        /**
         * Shows the year only when it differs from the systemCalendar year. For example, a date in
         * the same year as systemCalendar uses formatMonthDay, and a date in any other year uses
         * formatYearMonthDay.
         */
        @JvmStatic
        fun formatDate(timeInMillis: Long): String {
            val systemCalendar = g0_2.f()
            val selectedCalendar = g0_2.g(null)
            selectedCalendar.timeInMillis = timeInMillis

            return if (systemCalendar[Calendar.YEAR] == selectedCalendar[Calendar.YEAR]) {
                formatMonthDay(timeInMillis, Locale.getDefault())
            } else {
                formatYearMonthDay(timeInMillis, Locale.getDefault())
            }
        }

        /**
         * When only one end is given, that end is formatted alone by formatDate, and the other
         * slot stays null.
         */
        @JvmStatic
        fun formatDateRange(
            startTime: Long?,
            endTime: Long?,
        ): ValuePair<String?, String?> {
            if (startTime == null && endTime == null) {
                return ValuePair(null, null)
            }

            if (startTime == null) {
                return ValuePair(null, formatDate(endTime!!))
            }

            if (endTime == null) {
                return ValuePair(formatDate(startTime), null)
            }

            val systemCalendar = g0_2.f()
            val startCalendar = g0_2.g(null)
            startCalendar.timeInMillis = startTime
            val endCalendar = g0_2.g(null)
            endCalendar.timeInMillis = endTime

            // Within one year, the year is written at most once, on the end date. Dates in
            // different years both carry their year.
            return if (startCalendar[Calendar.YEAR] == endCalendar[Calendar.YEAR]) {
                if (startCalendar[Calendar.YEAR] == systemCalendar[Calendar.YEAR]) {
                    ValuePair(
                        formatMonthDay(startTime, Locale.getDefault()),
                        formatMonthDay(endTime, Locale.getDefault()),
                    )
                } else {
                    // Both dates are in the same year, but not the systemCalendar year. For
                    // example, a range in another year shows its start without a year and its end
                    // with the year.
                    ValuePair(
                        formatMonthDay(startTime, Locale.getDefault()),
                        formatYearMonthDay(endTime, Locale.getDefault()),
                    )
                }
            } else {
                ValuePair(
                    formatYearMonthDay(startTime, Locale.getDefault()),
                    formatYearMonthDay(endTime, Locale.getDefault()),
                )
            }
        }

        /**
         * A throwable given as its own suppressed exception is skipped. Throwable.addSuppressed
         * rejects that case.
         */
        @JvmStatic
        fun addSuppressedSafely(exception: Throwable, suppressed: Throwable) {
            if (exception !== suppressed) {
                val sdkVersion = ApiLevel.sdkVersion
                // An SDK level below 19 uses the reflective method, which does nothing when
                // SuppressedAccess has none. A null level, or 19 and up, calls addSuppressed
                // directly.
                if (sdkVersion != null && sdkVersion < 19) {
                    val method = SuppressedAccess.addSuppressedMethod
                    method?.invoke(exception, suppressed)
                } else {
                    exception.addSuppressed(suppressed)
                }
            }
        }

        /**
         * From API 28 the component's own dispatch handles everything. Below it, the order is: the
         * menu key to the action bar, then the window, then any view with an unhandled-key
         * listener on the path, then KeyEvent.dispatch with the activity as receiver.
         */
        @JvmStatic
        fun dispatchKeyEventCompat(
            component: BaseActivity,
            view: View,
            activity: BaseActivity,
            keyEvent: KeyEvent,
        ): Boolean {
            if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatchKeyEvent(keyEvent)
            }

            activity.onUserInteraction()
            val window = activity.window
            // The menu-key step runs only when the window has feature 8, the key code is 82 and an
            // action bar exists.
            if (window.hasFeature(8)) {
                val actionBar = activity.actionBar
                if (keyEvent.keyCode == 82 && actionBar != null) {
                    // Lookup failure is cached as well as success. Missing methods, access errors
                    // and target exceptions all count as not handled, and the key goes on down the
                    // chain.
                    if (!menuKeyLookupDone) {
                        try {
                            onMenuKeyEventMethod =
                                actionBar.javaClass.getMethod(
                                    "onMenuKeyEvent",
                                    KeyEvent::class.java,
                                )
                        } catch (ex: NoSuchMethodException) {
                            // Ignore
                        }
                        menuKeyLookupDone = true
                    }
                    val method = onMenuKeyEventMethod
                    val handled =
                        try {
                            if (method != null) {
                                (method.invoke(actionBar, keyEvent) as Boolean?) ?: false
                            } else {
                                false
                            }
                        } catch (ex: IllegalAccessException) {
                            false
                        } catch (ex: InvocationTargetException) {
                            false
                        }
                    if (handled) {
                        return true
                    }
                }
            }

            // A key the window consumes stops here, so listener tracking and the fallback dispatch
            // never see it.
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true
            }
            val decorView = window.decorView
            var handledByListener = false
            if (Build.VERSION.SDK_INT < 28) {
                val tracker = KeyEventTracker.forView(decorView)
                // On an action-0 event the set of marked views is rebuilt. Each live view in
                // listenerViews is marked together with every ancestor up to the first parent that
                // is not a View, so findTarget can follow the path down from the decor view.
                if (keyEvent.action == 0) {
                    tracker.viewsWithListeners?.clear()
                    val listenerViews = KeyEventTracker.listenerViews
                    if (!listenerViews.isEmpty()) {
                        synchronized(listenerViews) {
                            if (tracker.viewsWithListeners == null) {
                                tracker.viewsWithListeners = WeakHashMap()
                            }
                            // The loop walks backwards, so removeAt on a cleared weak reference
                            // does not shift entries not yet visited.
                            for (i in listenerViews.size - 1 downTo 0) {
                                val views = KeyEventTracker.listenerViews
                                val listenerView = (views[i] as WeakReference<*>).get() as View?
                                if (listenerView == null) {
                                    views.removeAt(i)
                                } else {
                                    tracker.viewsWithListeners.put(listenerView, true)
                                    var parent = listenerView.parent
                                    while (parent is View) {
                                        tracker.viewsWithListeners.put(parent, true)
                                        parent = parent.parent
                                    }
                                }
                            }
                        }
                    }
                }
                // A target found for an action-0, non-modifier key is saved under its key code.
                // This lets dispatchUnhandledKeyEvent route the later events of the same key to
                // that view.
                val target = tracker.findTarget(decorView)
                if (keyEvent.action == 0) {
                    val keyCode = keyEvent.keyCode
                    if (target != null && !KeyEvent.isModifierKey(keyCode)) {
                        if (tracker.capturedKeys == null) {
                            tracker.capturedKeys = SparseArray()
                        }
                        tracker.capturedKeys.put(keyCode, WeakReference(target))
                    }
                }
                if (target != null) {
                    handledByListener = true
                }
            }
            if (handledByListener) {
                return true
            }
            // No target was found. The event goes to the activity, using the decor view's
            // dispatcher state so that long-press tracking carries across events.
            return keyEvent.dispatch(activity, decorView?.keyDispatcherState, activity)
        }

        /**
         * Returns false from API 28, because this path only handles older platforms.
         */
        @JvmStatic
        fun dispatchUnhandledKeyEvent(
            view: View,
            keyEvent: KeyEvent,
        ): Boolean {
            var handled = false
            if (Build.VERSION.SDK_INT < 28) {
                val tracker = KeyEventTracker.forView(view)
                // The weak reference to the last event lets a second call with the same event
                // object return false without running the listeners again.
                val lastEvent = tracker.lastDispatchedEvent
                // The same event is only looked at once
                if (lastEvent == null || lastEvent.get() !== keyEvent) {
                    tracker.lastDispatchedEvent = WeakReference(keyEvent)
                    if (tracker.capturedKeys == null) {
                        tracker.capturedKeys = SparseArray()
                    }
                    val capturedKeys = tracker.capturedKeys
                    var target: WeakReference<*>? = null
                    // An action-1 event takes its target out of capturedKeys. Other actions only
                    // read it, so repeated events keep reaching the same view until the action-1
                    // event arrives.
                    if (keyEvent.action == 1) {
                        val index = capturedKeys.indexOfKey(keyEvent.keyCode)
                        if (index >= 0) {
                            target = capturedKeys.valueAt(index) as WeakReference<*>
                            capturedKeys.removeAt(index)
                        }
                    }
                    if (target == null) {
                        target = capturedKeys.get(keyEvent.keyCode) as WeakReference<*>?
                    }
                    if (target != null) {
                        val targetView = target.get() as View?
                        if (targetView != null && targetView.isAttachedToWindow) {
                            val listeners =
                                targetView.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                // The last added listener is asked first; the first to handle the
                                // event ends the search.
                                for (i in listeners.size - 1 downTo 0) {
                                    val listener = listeners[i] as ViewCompat.OnUnhandledKeyEventListenerCompat
                                    if (listener.onUnhandledKeyEvent(targetView, keyEvent)) break
                                }
                            }
                        }
                        // Handled is true as soon as a captured target exists. This holds even if
                        // the view was collected or detached, or no listener accepted the event.
                        handled = true
                    }
                }
            }
            return handled
        }

        /**
         * For each virtual id, the text taken from its response becomes the node's
         * setTextSubstitution argument. A missing response, value, text, node or action skips that
         * id, and the other ids go on.
         */
        @JvmStatic
        fun applyTranslationResponses(
            host: TranslationHost,
            responses: LongSparseArray<*>,
        ) {
            val count = responses.size()

            for (i in 0 until count) {
                val virtualId = responses.keyAt(i)
                val response = responses.get(virtualId) as ViewTranslationResponse?
                if (response != null) {
                    val value = d3_2.k(response)
                    if (value != null) {
                        val text = value.text
                        if (text != null) {
                            // The id is narrowed from Long to Int to index currentNodes, so ids
                            // beyond the Int range would wrap.
                            val nodeWithBounds = host.currentNodes().get(virtualId.toInt()) as NodeWithBounds?
                            val semanticNode = nodeWithBounds?.node
                            if (semanticNode != null) {
                                val action =
                                    semanticNode.config.values.get(NodeActions.setTextSubstitution) as LabeledAction<*>?
                                if (action != null) {
                                    @Suppress("UNCHECKED_CAST")
                                    val setText = action.action as ((StyledText) -> Boolean?)?
                                    setText?.invoke(StyledText(text.toString()))
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Below API 31 responses are dropped.
         */
        @JvmStatic
        fun dispatchTranslationResponses(
            host: TranslationHost,
            responses: LongSparseArray<*>,
        ) {
            // Translation responses are only handled from API 31 on
            if (Build.VERSION.SDK_INT < 31) {
                return
            }

            // Off the main thread the work is posted to host.view, so the node map and actions are
            // read on the main thread.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                applyTranslationResponses(host, responses)
            } else {
                host.view.post { applyTranslationResponses(host, responses) }
            }
        }

        /**
         * Builds one request per virtual id whose node exists. Ids with no node are skipped.
         */
        @JvmStatic
        fun dispatchTranslationRequests(
            host: TranslationHost,
            virtualIds: LongArray,
            consumer: Consumer<ViewTranslationRequest>,
        ) {
            for (virtualId in virtualIds) {
                val nodeWithBounds = host.currentNodes().get(virtualId.toInt()) as NodeWithBounds? ?: continue
                val semanticNode = nodeWithBounds.node ?: continue

                d3_2.D()
                val builder = d3_2.l(host.view.autofillId, semanticNode.id)

                // The node's text list is joined with newlines into one text value. A node without
                // text sends no request.
                val collectedText = semanticNode.config.values.get(NodeProperties.text) as List<*>?
                if (collectedText != null) {
                    val joinedText = collectedText.joinToString(separator = "\n")
                    d3_2.z(
                        builder,
                        TranslationRequestValue.forText(StyledText(joinedText)),
                    )
                    consumer.accept(builder.build())
                }
            }
        }

        @JvmStatic
        fun parseHealthCheckConfig(serviceConfig: Map<String, *>?): Map<String, *>? {
            return if (serviceConfig == null) null else ConfigMaps.getMap("healthCheckConfig", serviceConfig)
        }

        @JvmStatic
        fun parseMethodName(name: Map<String, *>): String? {
            return ConfigMaps.getString("method", name)
        }

        /**
         * The name list must be a list of maps when present. A missing key returns null rather
         * than failing.
         */
        @JvmStatic
        fun parseNames(methodConfig: Map<String, *>): List<*>? {
            val nameList = ConfigMaps.getList("name", methodConfig)
            if (nameList != null) {
                ConfigMaps.checkMapList(nameList)
            }
            return nameList
        }

        /**
         * An explicit loadBalancingConfig list wins. If it is absent or empty, the older
         * loadBalancingPolicy name is used, lower-cased in the root locale, as a single-key map to
         * an empty config. For example, "ROUND_ROBIN" becomes [{round_robin={}}].
         */
        @JvmStatic
        fun parseLoadBalancingConfig(serviceConfig: Map<String, *>): List<*> {
            val lbConfigs = ArrayList<Any?>()
            if (serviceConfig.containsKey("loadBalancingConfig")) {
                val rawLbConfigs = ConfigMaps.getList("loadBalancingConfig", serviceConfig)
                if (rawLbConfigs != null) {
                    ConfigMaps.checkMapList(rawLbConfigs)
                }
                lbConfigs.addAll(rawLbConfigs!!)
            }
            // An empty list means neither form was given.
            if (lbConfigs.isEmpty()) {
                val policy = ConfigMaps.getString("loadBalancingPolicy", serviceConfig)
                if (policy != null) {
                    lbConfigs.add(
                        Collections.singletonMap(
                            policy.lowercase(Locale.ROOT),
                            Collections.emptyMap<String, Any>(),
                        ),
                    )
                }
            }
            return Collections.unmodifiableList(lbConfigs)
        }

        @JvmStatic
        fun parseMethodConfig(serviceConfig: Map<String, *>): List<*>? {
            val list = ConfigMaps.getList("methodConfig", serviceConfig)
            if (list != null) {
                ConfigMaps.checkMapList(list)
            }
            return list
        }

        /**
         * Missing config or a missing retryThrottling map gives null. Otherwise both maxTokens and
         * tokenRatio must be above zero, or Checks.checkArgument fails with the matching message.
         */
        @JvmStatic
        fun parseRetryThrottling(serviceConfig: Map<String, *>?): RetryThrottle? {
            if (serviceConfig == null) {
                return null
            }
            val rawRetryThrottlingPolicy = ConfigMaps.getMap("retryThrottling", serviceConfig) ?: return null
            val maxTokens = ConfigMaps.getDouble("maxTokens", rawRetryThrottlingPolicy).toFloat()
            val tokenRatio = ConfigMaps.getDouble("tokenRatio", rawRetryThrottlingPolicy).toFloat()
            Checks.checkArgument("maxToken should be greater than zero", maxTokens > 0.0f)
            Checks.checkArgument("tokenRatio should be greater than zero", tokenRatio > 0.0f)
            return RetryThrottle(maxTokens, tokenRatio)
        }

        /**
         * Each raw entry must hold exactly one key, which names the policy, and its value is that
         * policy's config map. For example, {pick_first={...}} gives LbPolicyConfig("pick_first",
         * {...}). Entries keep their list order, which selectLoadBalancer uses as the order of
         * preference.
         */
        @JvmStatic
        fun parseLoadBalancingConfigs(rawLoadBalancingConfigs: List<Map<String, *>>?): List<LbPolicyConfig>? {
            if (rawLoadBalancingConfigs == null) {
                return null
            }
            val loadBalancingConfigs = ArrayList<LbPolicyConfig>()
            for (rawLbConfig in rawLoadBalancingConfigs) {
                // An entry with zero keys or with two or more keys throws, and the message gives
                // the key count and the entry.
                if (rawLbConfig.size != 1) {
                    throw RuntimeException(
                        "There are " +
                            rawLbConfig.size +
                            " fields in a LoadBalancingConfig object. Exactly one" +
                            " is expected. Config=" +
                            rawLbConfig,
                    )
                }
                val policyName =
                    rawLbConfig.entries
                        .iterator()
                        .next()
                        .key as String
                loadBalancingConfigs.add(
                    LbPolicyConfig(
                        policyName,
                        ConfigMaps.getMap(policyName, rawLbConfig),
                    ),
                )
            }
            return Collections.unmodifiableList(loadBalancingConfigs)
        }

        @JvmStatic
        fun parseTimeout(serviceConfig: Map<String, *>): Long? {
            return ConfigMaps.getDuration("timeout", serviceConfig)
        }

        @JvmStatic
        fun parsePerAttemptRecvTimeout(serviceConfig: Map<String, *>): Long? {
            return ConfigMaps.getDuration("perAttemptRecvTimeout", serviceConfig)
        }

        @JvmStatic
        fun parseMaxResponseMessageBytes(map: Map<String, *>): Int? {
            return ConfigMaps.getInt(
                "maxResponseMessageBytes",
                map,
            )
        }

        @JvmStatic
        fun parseMaxRequestMessageBytes(map: Map<String, *>): Int? {
            return ConfigMaps.getInt(
                "maxRequestMessageBytes",
                map,
            )
        }

        @JvmStatic
        fun parseWaitForReady(serviceConfig: Map<String, *>): Boolean? {
            return ConfigMaps.getBoolean("waitForReady", serviceConfig)
        }

        @JvmStatic
        fun parseRetryPolicy(serviceConfig: Map<String, *>): Map<String, *>? {
            return ConfigMaps.getMap("retryPolicy", serviceConfig)
        }

        @JvmStatic
        fun parseHedgingPolicy(serviceConfig: Map<String, *>): Map<String, *>? {
            return ConfigMaps.getMap("hedgingPolicy", serviceConfig)
        }

        @JvmStatic
        fun parseServiceName(name: Map<String, *>): String? {
            return ConfigMaps.getString("service", name)
        }

        @JvmStatic
        fun parseHedgingDelay(map: Map<String, *>): Long? {
            return ConfigMaps.getDuration("hedgingDelay", map)
        }

        /**
         * Reads the same key as parseMaxAttempts further down.
         */
        @JvmStatic
        fun parseMaxAttemptsValue(map: Map<String, *>): Int? {
            return ConfigMaps.getInt("maxAttempts", map)
        }

        @JvmStatic
        fun parseInitialBackoff(map: Map<String, *>): Long? {
            return ConfigMaps.getDuration("initialBackoff", map)
        }

        @JvmStatic
        fun parseMaxBackoff(map: Map<String, *>): Long? {
            return ConfigMaps.getDuration("maxBackoff", map)
        }

        @JvmStatic
        fun parseBackoffMultiplier(map: Map<String, *>): Double? {
            return ConfigMaps.getDouble("backoffMultiplier", map)
        }

        /**
         * The code set must be present and must not contain OK. Both conditions are passed to
         * r2_2.x with their messages.
         */
        @JvmStatic
        fun parseRetryableStatusCodes(
            retryPolicy: Map<String, *>,
        ): Set<StatusCode> {
            val codes = parseStatusCodes("retryableStatusCodes", retryPolicy)
            r2_2.x("retryableStatusCodes", "%s is required in retry policy", codes != null)
            r2_2.x("retryableStatusCodes", "%s must not contain OK", !codes!!.contains(StatusCode.OK))
            return codes
        }

        /**
         * An absent key returns null. Duplicates fold together, because the codes are kept in an
         * EnumSet.
         */
        @JvmStatic
        fun parseStatusCodes(key: String, map: Map<String, *>): Set<StatusCode>? {
            val rawCodes = ConfigMaps.getList(key, map) ?: return null
            val codes = EnumSet.noneOf(StatusCode::class.java)
            for (rawCode in rawCodes) {
                val code: StatusCode
                // A number must be integral and must map back to itself. 2.0 passes as 2. 2.5
                // fails the integral check. A number that fromCodeValue turns into a code with
                // another value fails the validity check.
                if (rawCode is Double) {
                    val intValue = rawCode.toInt()
                    r2_2.x(rawCode, "Status code %s is not integral", intValue.toDouble() == rawCode)
                    code = RpcStatus.fromCodeValue(intValue).code
                    r2_2.x(rawCode, "Status code %s is not valid", code.value == rawCode.toInt())
                } else {
                    if (rawCode !is String) {
                        throw v_2(
                            "Can not convert status code " +
                                rawCode +
                                " to Status.Code, because its type is " +
                                rawCode!!.javaClass,
                            0,
                        )
                    }
                    // A string must match a StatusCode constant name exactly, such as
                    // "UNAVAILABLE". Any other name, or a value that is neither a number nor a
                    // string, throws v_2.
                    code =
                        try {
                            StatusCode.valueOf(rawCode)
                        } catch (iae: IllegalArgumentException) {
                            throw v_2("Status code " + rawCode + " is not valid", iae, 0)
                        }
                }
                codes.add(code)
            }
            return Collections.unmodifiableSet(codes)
        }

        /**
         * Unlike the retryable codes, an absent nonFatalStatusCodes gives an empty set instead of
         * failing. OK is still rejected.
         */
        @JvmStatic
        fun parseNonFatalStatusCodes(serviceConfig: Map<String, *>): Set<StatusCode> {
            val codes =
                parseStatusCodes("nonFatalStatusCodes", serviceConfig)
                    ?: return Collections.unmodifiableSet(EnumSet.noneOf(StatusCode::class.java))
            r2_2.x("nonFatalStatusCodes", "%s must not contain OK", !codes.contains(StatusCode.OK))
            return codes
        }

        @JvmStatic
        fun parseMaxAttempts(retryPolicy: Map<String, *>): Int? {
            return ConfigMaps.getInt("maxAttempts", retryPolicy)
        }

        /**
         * The first config in list order whose policy has a registered provider wins, and the
         * names skipped before it are logged at FINEST. For example, with [grpclb, round_robin]
         * and only round_robin registered, it logs [grpclb] and returns round_robin.
         */
        @JvmStatic
        fun selectLoadBalancer(
            list: List<LbPolicyConfig>,
            registry: BalancerRegistry,
        ): ParseResult {
            val policiesSeen = ArrayList<String>()
            for (loadBalancingConfig in list) {
                val policyName = loadBalancingConfig.policyName
                val provider = registry.getProvider(policyName)
                if (provider == null) {
                    policiesSeen.add(policyName)
                    continue
                }
                if (!policiesSeen.isEmpty()) {
                    Logger
                        .getLogger(AppUtils::class.java.name)
                        .log(
                            Level.FINEST,
                            "{0} specified by Service Config are not available",
                            policiesSeen,
                        )
                }
                val parsed = provider.parseConfig(loadBalancingConfig.rawConfig)
                // A parse error from the chosen provider is returned as it is, and later policies
                // are not tried.
                if (parsed.error != null) {
                    return parsed
                }
                return ParseResult(ProviderSelection(provider, parsed.config))
            }
            // No provider matched, so the error names every policy tried. An empty list gives
            // "None of [] ...".
            val error = RpcStatus.unknown.withDescription("None of " + policiesSeen + " specified by Service Config are available.")
            return ParseResult(error)
        }

}
