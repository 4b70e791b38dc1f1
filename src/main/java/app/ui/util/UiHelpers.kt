/*
 * Groups standalone UI helpers under one object. Colors are blended in linear light through
 * srgbToLinear and linearToSrgb. Reflection lookups and calls turn failures into null and report
 * unexpected throwables to CrashTracker. There are also edge-effect and accessibility shims,
 * coroutine helpers that install a thread context around a block, JSON tree decoding that picks a
 * decoder by node kind, and motion-easing resolution that parses "cubic-bezier(...)" or
 * "path(...)" theme strings. The only shared state is the lazily filled chevronRightCache and the
 * static LineTextSegmentIterator instance, and neither is guarded by a lock.
 */
package app.ui.util

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.os.Build
import android.util.TypedValue
import android.view.DragEvent
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.widget.EdgeEffect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.AccessibilityIterators.LineTextSegmentIterator
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.core.widget.EdgeEffectCompat

import app.consent.ConsentPreferences
import app.consent.StartPolicy
import app.consent.StateFlowValue
import app.coroutines.ThreadContexts
import app.debug.DebugLogger
import app.decoding.Decoding
import app.flow.ContextCollector
import app.flow.internal.ContinuationWrapper
import app.flow.internal.FlowBlock
import app.flow.internal.NoOpCollector
import app.flow.internal.SinkCollector
import app.gallery.ui.StorageAccessSupplier
import app.graphics.PathCommand
import app.json.JsonArrayNode
import app.json.JsonFormat
import app.json.JsonLiteralNode
import app.json.JsonNode
import app.json.JsonNullNode
import app.json.JsonObjectNode
import app.json.JsonPrimitiveNode
import app.json.decoder.ArrayTreeDecoder
import app.json.decoder.ObjectTreeDecoder
import app.json.decoder.PrimitiveTreeDecoder
import app.json.decoder.TreeDecoder
import app.serialization.ValueDeserializer
import app.ui.dialog.ConfirmDialogKt
import app.ui.drag.DragInfo
import app.ui.holder.HolderCompatKt
import app.ui.holder.HolderRequest
import app.ui.holder.StateHolder
import app.ui.holder.StateSaver
import app.ui.layout.ContentScaling
import app.util.Interpolation

import com.facebook.appevents.h_2
import com.facebook.appevents.m_2
import com.google.android.gms.ads.AdError

import belvera.CrashTracker

import ee.evralor.security.MainApplication
import ee.evralor.security.R

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.pow

import kotlinx.coroutines.flow.FlowCollector

import androidx.compose.ui.graphics.Color as ComposeColor

object UiHelpers {
    // Lazily built vector returned by chevronRightIcon.
    @JvmField
    var chevronRightCache: ImageVector? = null

    @JvmField
    var iconCache: ImageVector? = null

    /**
     * After the first call the cached vector is returned. The first call builds one closed path in
     * a 24x24 viewport through (10,6), (8.59,7.41) and (13.17,12), then relative -4.58,4.59 to
     * (8.59,16.59), then (10,18), then relative 6,-6 to the tip at (16,12), filled black.
     */
    @JvmStatic
    val chevronRightIcon: ImageVector
        get() {
            val cached = chevronRightCache
            if (cached != null) {
                return cached
            }
            val builder = ImageVector.Builder(
                name = "Filled.ChevronRight",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            val fillType = DefaultFillType
            val fill = SolidColor(ComposeColor.Black)
            // The capacity of 32 only presizes the list; seven nodes are added.
            val pathData = ArrayList<PathNode>(32)
            pathData.add(PathNode.MoveTo(10.0f, 6.0f))
            pathData.add(PathNode.LineTo(8.59f, 7.41f))
            pathData.add(PathNode.LineTo(13.17f, 12.0f))
            pathData.add(PathNode.RelativeLineTo(-4.58f, 4.59f))
            pathData.add(PathNode.LineTo(10.0f, 18.0f))
            pathData.add(PathNode.RelativeLineTo(6.0f, -6.0f))
            pathData.add(PathNode.Close)
            builder.addPath(
                pathData = pathData,
                pathFillType = fillType,
                fill = fill,
                strokeLineWidth = 1.0f,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f
            )
            val icon = builder.build()
            // Storing the icon here means later reads return this same instance for as long as the
            // field stays set.
            chevronRightCache = icon
            return icon
        }

    /**
     * Math.round rounds each Float edge half up, so a left of 2.5 becomes 3 and -2.5 becomes -2.
     * Edges are rounded independently, so the width can differ from the rounded float width.
     */
    @JvmStatic
    fun toRoundedIntRect(rect: Rect): IntRect {
        return IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
    }

    @JvmStatic
    fun setContentChangeTypes(event: AccessibilityEvent, types: Int) {
        event.contentChangeTypes = types
    }

    // Blends two ARGB colors in linear space; the alpha channel is blended linearly.
    @JvmStatic
    fun blendColors(startColor: Int,
            ratio: Float,
            endColor: Int): Int {
        // Equal colors, or a ratio at or past either end, return an input unchanged. This clamps
        // ratio to [0,1] and skips the conversion round trip.
        if (startColor == endColor) {
            return startColor
        }
        if (ratio <= 0f) {
            return startColor
        }
        if (ratio >= 1f) {
            return endColor
        }
        // Channels are shifted out of the packed ARGB int (alpha bits 24-31, red 16-23, green
        // 8-15, blue 0-7) and scaled to 0..1. Only red, green and blue go through srgbToLinear;
        // alpha stays as is.
        val startAlpha = (startColor shr 24 and 0xFF) / 255.0f
        val startRed = srgbToLinear((startColor shr 16 and 0xFF) / 255.0f)
        val startGreen = srgbToLinear((startColor shr 8 and 0xFF) / 255.0f)
        val startBlue = srgbToLinear((startColor and 0xFF) / 255.0f)
        val endRed = srgbToLinear((endColor shr 16 and 0xFF) / 255.0f)
        val endGreen = srgbToLinear((endColor shr 8 and 0xFF) / 255.0f)
        val endBlue = srgbToLinear((endColor and 0xFF) / 255.0f)
        // Interpolation.mix gets the end value first, then the start, the ratio and the start
        // again, and the same argument order is used for all four channels.
        val alpha = Interpolation.mix((endColor shr 24 and 0xFF) / 255.0f, startAlpha, ratio, startAlpha)
        val red = Interpolation.mix(endRed, startRed, ratio, startRed)
        val green = Interpolation.mix(endGreen, startGreen, ratio, startGreen)
        val blue = Interpolation.mix(endBlue, startBlue, ratio, startBlue)
        // The mixed channels are converted back to sRGB and scaled to 0..255 before rounding.
        val redChannel = linearToSrgb(red) * 255.0f
        val greenChannel = linearToSrgb(green) * 255.0f
        val blueChannel = linearToSrgb(blue) * 255.0f
        // Each channel is shifted into place and ORed in, with blue joining last. For two opaque
        // inputs alpha computes to 1.0, so alphaBits is 255 shl 24, which is negative as an Int,
        // the usual storage for opaque ARGB colors.
        val alphaBits = Math.round(alpha * 255.0f) shl 24
        val colorBits = (Math.round(redChannel) shl 16) or alphaBits or (Math.round(greenChannel) shl 8)
        return Math.round(blueChannel) or colorBits
    }

    @JvmStatic
    fun colorToRgbaString(color: Int): String {
        // Locale.US keeps the decimal point a dot whatever the device locale. Alpha is printed as
        // a fraction with three decimals, so 0x80FF0000 gives "rgba(255,0,0,0.502)" because
        // 128/255 is about 0.50196.
        return String.format(
            Locale.US,
            "rgba(%d,%d,%d,%.3f)",
            Color.red(color),
            Color.green(color),
            Color.blue(color),
            Color.alpha(color) / 255.0
        )
    }

    @JvmStatic
    fun createDebugLogger(): DebugLogger? {
        // When DebugLogger.enabled is false the result is null, so callers must handle a missing
        // logger.
        if (!DebugLogger.enabled) {
            return null
        }
        return DebugLogger()
    }

    @JvmStatic
    fun createInMobiAdError(code: Int, message: String): AdError {
        // The AdError carries a fixed mediation adapter package name as its domain and no
        // underlying cause.
        return AdError(code, message, "com.google.ads.mediation.inmobi", null)
    }

    @JvmStatic
    fun <T> ensureCollector(collector: FlowCollector<T>, context: CoroutineContext): FlowCollector<T> {
        // A SinkCollector or NoOpCollector is returned unwrapped; any other collector is wrapped
        // in a ContextCollector bound to the given context.
        return if (!(collector is SinkCollector<*> || collector is NoOpCollector)) ContextCollector(collector, context) else collector
    }

    @JvmStatic
    fun getAnonymousDeviceId(context: Context): String {
        // The check is done twice. The unlocked check skips the lock once m_2.a() is non-null, and
        // the second check inside the lock on m_2.c() keeps two callers from both loading or
        // generating the identifier.
        if (m_2.a() == null) {
            synchronized(m_2.c()) {
                if (m_2.a() == null) {
                    // Reads the persisted identifier from the app-event preferences file in mode
                    // 0; a missing key yields null.
                    val string = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .getString("anonymousAppDeviceGUID", null)
                    // The write to m_2.e is skipped while CrashTracker.isTracked reports m_2. Any
                    // throwable from the write goes to CrashTracker.reportCrash instead of
                    // propagating.
                    if (!CrashTracker.isTracked(m_2::class.java)) {
                        try {
                            m_2.e = string
                        } catch (e: Throwable) {
                            CrashTracker.reportCrash(m_2::class.java, e)
                        }
                    }
                    if (m_2.a() == null) {
                        // When nothing usable was loaded, a random UUID's string followed by the
                        // suffix "XZ" becomes the new identifier.
                        val uuid = UUID.randomUUID()
                        val generated = "${uuid}XZ"
                        if (!CrashTracker.isTracked(m_2::class.java)) {
                            try {
                                m_2.e = generated
                            } catch (e: Throwable) {
                                CrashTracker.reportCrash(m_2::class.java, e)
                            }
                        }
                        // The value read back from m_2.a() is persisted with apply(), an
                        // asynchronous write, so a later process finds it under the same key.
                        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                            .putString("anonymousAppDeviceGUID", m_2.a()).apply()
                    }
                }
            }
        }
        // checkNotNull throws IllegalStateException if m_2.a() is still null here, for example
        // when CrashTracker caused both writes to be skipped.
        return checkNotNull(m_2.a())
    }

    @JvmStatic
    fun getContentChangeTypes(accessibilityEvent: AccessibilityEvent): Int {
        return accessibilityEvent.contentChangeTypes
    }

    @JvmStatic
    fun getDeclaredMethodSafely(cls: Class<*>,
            name: String,
            vararg args: Class<*>): Method? {
        // The lookup returns null while CrashTracker.isTracked reports UiHelpers. The same guard
        // opens getMethodSafely, invokeMethodSafely and loadClassSafely.
        if (CrashTracker.isTracked(UiHelpers::class.java)) {
            return null
        }
        try {
            var method: Method? = null
            try {
                // getDeclaredMethod finds methods of any visibility declared on cls itself, but
                // not inherited ones. A NoSuchMethodException yields null without a report, while
                // other throwables such as SecurityException are reported.
                method = cls.getDeclaredMethod(name, *args)
            } catch (e: NoSuchMethodException) {
                // A missing method is reported as null.
            }
            return method
        } catch (e: Throwable) {
            CrashTracker.reportCrash(UiHelpers::class.java, e)
            return null
        }
    }

    @JvmStatic
    fun getEdgeEffectDistance(edgeEffect: EdgeEffect?): Float {
        // EdgeEffect distance exists only from API 31, so earlier versions report 0. On API 31 and
        // later, a null edgeEffect throws NullPointerException at the !! assertion.
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectCompat.getDistance(edgeEffect!!)
        }
        return 0.0f
    }

    @JvmStatic
    fun getLineTextSegmentIterator(): LineTextSegmentIterator {
        // The first call creates the shared instance and later calls return the same object; no
        // lock is taken.
        if (LineTextSegmentIterator.d == null) {
            LineTextSegmentIterator.d = LineTextSegmentIterator()
        }
        return LineTextSegmentIterator.d as LineTextSegmentIterator
    }

    @JvmStatic
    fun getMethodSafely(cls: Class<*>,
            name: String,
            vararg args: Class<*>): Method? {
        if (CrashTracker.isTracked(UiHelpers::class.java)) {
            return null
        }
        var method: Method? = null
        try {
            // getMethod searches public methods, including inherited ones, unlike
            // getDeclaredMethod above. A missing method gives null without a report; other
            // throwables are reported and also give null.
            method = cls.getMethod(name, *args)
        } catch (e: NoSuchMethodException) {
            // A missing method is reported as null.
        } catch (e: Throwable) {
            CrashTracker.reportCrash(UiHelpers::class.java, e)
        }
        return method
    }

    @JvmStatic
    fun invokeMethodSafely(cls: Class<*>,
            target: Any?,
            method: Method,
            vararg args: Any?): Any? {
        if (CrashTracker.isTracked(UiHelpers::class.java)) {
            return null
        }
        try {
            // cls.cast throws ClassCastException when target is not an instance of cls, and the
            // outer catch reports it. A null target passes through unchanged, which Method.invoke
            // accepts for static methods.
            val receiver = if (target != null) cls.cast(target) else target
            try {
                // Exceptions thrown by the invoked method arrive wrapped in
                // InvocationTargetException and, like access failures, become null without a
                // report. So a null result cannot tell a failure apart from a method that returns
                // null or void.
                return method.invoke(receiver, *args)
            } catch (e: IllegalAccessException) {
                // Reflection failures are reported as null.
            } catch (e: InvocationTargetException) {
                // Reflection failures are reported as null.
            }
            return null
        } catch (e: Throwable) {
            CrashTracker.reportCrash(UiHelpers::class.java, e)
            return null
        }
    }

    // Packs the drag position into a single long: x in the high 32 bits, y in the low 32 bits.
    @JvmStatic
    fun packDragPosition(info: DragInfo): Long {
        // The cast throws ClassCastException if dragEvent is not a platform DragEvent.
        val dragEvent = info.dragEvent as DragEvent
        val x = dragEvent.x
        val y = dragEvent.y
        // toRawBits keeps the exact IEEE bits, so the pair can be unpacked without loss. The mask
        // on y prevents sign extension: y = -1f has bits 0xBF800000, which widened to a Long would
        // otherwise fill the upper 32 bits with ones and erase x.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun pullEdgeEffect(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and later, onPullDistance returns the distance the effect actually
            // consumed, which can be less than requested while a stretch is being released. Older
            // versions apply the pull and report the full deltaDistance as consumed.
            return EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement)
        }
        EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement)
        return deltaDistance
    }

    @JvmStatic
    fun linearToSrgb(f: Float): Float {
        // This is the inverse of srgbToLinear. Up to 0.0031308 the curve scales by 12.92; above
        // it, it raises to the power 1/2.4, multiplies by 1.055 and subtracts 0.055. For example,
        // 0.5 maps to about 0.735.
        return if (f <= 0.0031308f) f * 12.92f
        else (f.toDouble().pow(0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
    }

    @JvmStatic
    fun srgbToLinear(f: Float): Float {
        // Up to 0.04045 the curve is linear (divide by 12.92); above it, ((f + 0.055) / 1.055) is
        // raised to the power 2.4. For example, 0.5 becomes 0.526^2.4, about 0.214, so sRGB
        // mid-gray is about 21% linear intensity.
        return if (f <= 0.04045f) f / 12.92f
        else ((f + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
    }

    @JvmStatic
    @Composable
    fun RequireAllFilesAccess(onPermissionGiven: () -> Unit,
            onPermissionDenied: () -> Unit) {
        // The cast throws ClassCastException if the application context is not a MainApplication.
        val application = LocalContext.current.applicationContext as MainApplication
        // remember keyed on application keeps one request callback across recompositions and
        // rebuilds it only if the application object changes.
        val requestPermission: () -> Unit = remember(application) { StorageAccessSupplier(application, 1) }
        // Passes the all-files-access settings action, the rationale text and the three callbacks
        // to h_2.b, with the callbacks in the order request, denied, given.
        h_2.b(
            "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
            "We need a manage all files permission to scan and clean junk files. Please grant the permission to continue.",
            requestPermission,
            onPermissionDenied,
            onPermissionGiven
        )
    }

    @JvmStatic
    fun sharedFlowOf(timeMillis: Long,
            block: StartPolicy,
            context: CoroutineContext): StateFlowValue {
        // Delegates to the ConsentPreferences singleton's schedule with the arguments unchanged.
        return ConsentPreferences.instance.schedule(timeMillis, block, context)
    }

    @JvmStatic
    @Composable
    fun rememberStateHolder(model: Any?): StateHolder {
        // Every option except the model gets a default: the default transform,
        // ContentScaling.DEFAULT, the default equality and the loader resolved for StateSaver.
        // null is passed for the remaining rememberHolder argument.
        val transform = StateHolder.defaultTransform
        val contentScale = ContentScaling.DEFAULT
        val equality = HolderCompatKt.defaultEquality
        val loader = HolderCompatKt.currentLoader(StateSaver.Companion)
        return HolderCompatKt.rememberHolder(HolderRequest(model, equality, loader), transform, null, contentScale)
    }

    @JvmStatic
    fun resolveIntAttribute(context: Context,
            attr: Int,
            defaultValue: Int): Int {
        val typedValue: TypedValue? = android.support.v4.media.session.c_2.x(context, attr)
        // Only a resolved value with type code 16 has its data returned; a null lookup or any
        // other type falls back to defaultValue.
        if (typedValue != null && typedValue.type == 16) {
            return typedValue.data
        }
        return defaultValue
    }

    @JvmStatic
    fun isFunctionCall(value: String,
            name: String): Boolean {
        // The value must start with the exact name immediately followed by "(" and end with ")".
        // So "path(M0,0)" matches "path", while "path (M0,0)" and "path(M0,0" do not, and "path()"
        // matches with empty arguments.
        return value.startsWith("$name(") && value.endsWith(")")
    }

    @JvmStatic
    fun loadClassSafely(name: String): Class<*>? {
        if (CrashTracker.isTracked(UiHelpers::class.java)) {
            return null
        }
        var cls: Class<*>? = null
        try {
            // Class.forName initializes the loaded class, so its static initializers run here. A
            // missing class gives null without a report; other throwables, such as
            // ExceptionInInitializerError, are reported.
            cls = Class.forName(name)
        } catch (e: ClassNotFoundException) {
            // An absent class is reported as null.
        } catch (e: Throwable) {
            CrashTracker.reportCrash(UiHelpers::class.java, e)
        }
        return cls
    }

    // Runs the block with the given thread context installed, without dispatching.
    @JvmStatic
    suspend fun <T, V> invokeInContext(context: CoroutineContext,
            value: V,
            countOrElement: Any?,
            block: suspend (V) -> T): T = suspendCoroutineUninterceptedOrReturn { continuation ->
        val oldValue = ThreadContexts.update(context, countOrElement)
        try {
            // The block starts directly on the current thread without dispatching, and the
            // continuation is wrapped with the context before the block sees it. The call returns
            // either the block's result or the suspension marker, and
            // suspendCoroutineUninterceptedOrReturn passes that on.
            block.startCoroutineUninterceptedOrReturn(value, ContinuationWrapper(continuation, context))
        } finally {
            // Restoring in finally puts the saved thread-context state back whether the block
            // completes, suspends or throws, so the caller's thread does not keep the updated
            // context.
            ThreadContexts.restore(context, oldValue)
        }
    }

    @JvmStatic
    suspend fun collectInContext(context: CoroutineContext,
            collector: FlowCollector<*>,
            block: FlowBlock) =
        invokeInContext(context, collector, ThreadContexts.countElements(context), block)

    @JvmStatic
    fun <T> decodeJsonElement(json: JsonFormat,
            element: JsonNode,
            deserializer: ValueDeserializer<T>): T {
        // The decoder is picked by node kind: objects and arrays get their own tree decoders,
        // while literals and the JsonNullNode singleton share PrimitiveTreeDecoder.
        val input: TreeDecoder = when (element) {
            is JsonObjectNode -> ObjectTreeDecoder(json, element, null, null)
            is JsonArrayNode -> ArrayTreeDecoder(json, element)
            else -> {
                // Any other JsonNode subtype is rejected with NoWhenBranchMatchedException before
                // the cast is reached.
                if (!(element is JsonLiteralNode || element == JsonNullNode)) {
                    throw NoWhenBranchMatchedException()
                }
                PrimitiveTreeDecoder(json, element as JsonPrimitiveNode)
            }
        }
        // Decoding.decodeWith runs the caller's deserializer over the chosen decoder, and its
        // result is returned as is.
        return Decoding.decodeWith(input, deserializer)
    }

    @JvmStatic
    fun parseControlPoint(values: Array<String>, index: Int): Float {
        // toFloat throws NumberFormatException on text that is not a number. The range check then
        // accepts 0.0 through 1.0 inclusive, so "0.4" passes and "1.2" throws
        // IllegalArgumentException.
        val value = values[index].toFloat()
        if (value < 0.0f || value > 1.0f) {
            throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $value")
        }
        return value
    }

    // Resolves a theme easing attribute given as an interpolator resource, "cubic-bezier(...)" or "path(...)".
    @JvmStatic
    fun resolveInterpolator(context: Context,
            attr: Int,
            defaultInterpolator: Interpolator): TimeInterpolator {
        val value = TypedValue()
        // An unset attribute is not an error; the caller's default is returned. Passing true
        // follows references to the final value.
        if (!context.theme.resolveAttribute(attr, value, true)) {
            return defaultInterpolator
        }
        // Only type code 3 is accepted; any other type fails with a message naming the two allowed
        // forms.
        if (value.type != 3) {
            throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
        }
        val easing = "${value.string}"
        // A value in neither function form is treated as a resource and loaded through its
        // resourceId.
        if (!isFunctionCall(easing, "cubic-bezier") && !isFunctionCall(easing, "path")) {
            return AnimationUtils.loadInterpolator(context, value.resourceId)
        }
        val interpolator: PathInterpolator
        if (isFunctionCall(easing, "cubic-bezier")) {
            // Index 13 is the length of "cubic-bezier(", and length - 1 drops the closing ")". For
            // example, "cubic-bezier(0.4,0,0.2,1)" splits into "0.4", "0", "0.2" and "1", giving
            // x1=0.4, y1=0, x2=0.2, y2=1.
            val controlPoints = Pattern.compile(",").split(easing.substring(13, easing.length - 1))
            if (controlPoints.size != 4) {
                throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                        + controlPoints.size)
            }
            val x1 = parseControlPoint(controlPoints, 0)
            val y1 = parseControlPoint(controlPoints, 1)
            val x2 = parseControlPoint(controlPoints, 2)
            val y2 = parseControlPoint(controlPoints, 3)
            interpolator = PathInterpolator(x1, y1, x2, y2)
        } else {
            if (!isFunctionCall(easing, "path")) {
                throw IllegalArgumentException("Invalid motion easing type: $easing")
            }
            // Index 5 is the length of "path(", so "path(M0,0L1,1)" leaves "M0,0L1,1".
            val pathData = easing.substring(5, easing.length - 1)
            val path = Path()
            val commands = ArrayList<PathCommand>()
            // start marks the current command letter and end scans ahead for the next one. Each
            // outer pass turns pathData from start up to end into at most one command.
            var start = 0
            var end = 1
            while (end < pathData.length) {
                // Advance to the next command letter; exponent markers are not commands.
                while (end < pathData.length) {
                    val c = pathData[end]
                    // (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies between 'A' and 'Z'
                    // inclusive, and the second test does the same for lowercase. So any letter
                    // stops the scan except e and E, which belong to exponents such as 1e-5.
                    if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                // Characters up to and including space are trimmed from both ends, and a segment
                // left empty is dropped.
                val segment = pathData.substring(start, end).trim { it <= ' ' }
                if (segment.isNotEmpty()) {
                    // Z and z commands take no numbers and get an empty array.
                    val values: FloatArray = if (segment[0] != 'z' && segment[0] != 'Z') {
                        try {
                            // parsed is sized to the segment length because every number uses at
                            // least one character, so count cannot exceed it.
                            val parsed = FloatArray(segment.length)
                            val length = segment.length
                            var count = 0
                            // Position 1 skips the command letter. Each inner scan reads one
                            // number and stops at a space or comma, at a minus sign that neither
                            // opens the number nor follows an exponent, or at a second dot.
                            var position = 1
                            while (position < length) {
                                var previousWasExponent = false
                                var seenDot = false
                                var numberEnded = false
                                var nextStartsHere = false
                                var index = position
                                while (index < segment.length) {
                                    when (segment[index]) {
                                        ' ' -> {
                                            previousWasExponent = false
                                            numberEnded = true
                                        }
                                        'E', 'e' -> previousWasExponent = true
                                        ',' -> {
                                            previousWasExponent = false
                                            numberEnded = true
                                        }
                                        '-' -> {
                                            // A minus sign not following an exponent starts a new number.
                                            if (index != position && !previousWasExponent) {
                                                numberEnded = true
                                                nextStartsHere = true
                                            }
                                            previousWasExponent = false
                                        }
                                        '.' -> {
                                            // A second dot starts a new number.
                                            if (!seenDot) {
                                                seenDot = true
                                            } else {
                                                numberEnded = true
                                                nextStartsHere = true
                                            }
                                            previousWasExponent = false
                                        }
                                        else -> previousWasExponent = false
                                    }
                                    if (numberEnded) {
                                        break
                                    }
                                    index++
                                }
                                // An empty run, such as two separators in a row, adds nothing. For
                                // example, in "L-1.5.5" the first number stops at the second dot,
                                // giving -1.5, and the next starts on that dot, giving 0.5.
                                if (position < index) {
                                    parsed[count] = segment.substring(position, index).toFloat()
                                    count++
                                }
                                // A number ended by a separator resumes after it. One ended by a
                                // minus sign or a dot resumes on that character, since it belongs
                                // to the next number.
                                position = if (nextStartsHere) index else index + 1
                            }
                            if (count < 0) {
                                throw IllegalArgumentException()
                            }
                            val originalLength = parsed.size
                            if (originalLength < 0) {
                                throw ArrayIndexOutOfBoundsException()
                            }
                            // The result is trimmed to the count actually parsed, so "M0,0" yields
                            // two values instead of a four-slot array padded with zeros.
                            val copyLength = Math.min(count, originalLength)
                            val result = FloatArray(count)
                            System.arraycopy(parsed, 0, result, 0, copyLength)
                            result
                        } catch (e: NumberFormatException) {
                            // A malformed number is rethrown with the offending segment in the
                            // message.
                            throw RuntimeException("error in parsing \"$segment\"", e)
                        }
                    } else {
                        FloatArray(0)
                    }
                    // The command letter comes from the trimmed segment, so leading whitespace
                    // never becomes a command.
                    commands.add(PathCommand(segment[0], values))
                }
                // The next segment starts at the letter just found, and end moves one past it so
                // the next scan does not stop on that same letter.
                start = end
                end++
            }
            // Handles a single trailing letter that the loop never emits. In "M0,0Z" the scan
            // stops at Z, so start is 4 and end is 5, equal to the length; the loop exits and this
            // adds a Z command with no values.
            if (end - start == 1 && start < pathData.length) {
                commands.add(PathCommand(pathData[start], FloatArray(0)))
            }
            val nodes = commands.toTypedArray()
            try {
                // PathCommand.toPath writes the commands into path, and any RuntimeException from
                // it is rethrown with the whole path text.
                PathCommand.toPath(nodes, path)
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $pathData", e)
            }
            // PathInterpolator requires the path to start at (0,0) and end at (1,1), and throws
            // IllegalArgumentException otherwise.
            interpolator = PathInterpolator(path)
        }
        return interpolator
    }
}
