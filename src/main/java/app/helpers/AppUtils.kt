/*
 * Gathers static helpers that Java code can call without an instance: key-event queries,
 * forwarding of window insets and handwriting settings, NetworkRequest capability and transport
 * listing with a fallback for releases before Android 12, a nullable Parcel read, file-extension
 * classification and a lazily built right-caret icon. Classification is a two-step chain:
 * fileTypeOf turns an extension into a type name, and fileCategory groups type names into
 * categories. Of the methods here, only the carretRight getter touches shared state, using
 * carretRightIcon as its cache.
 */
package app.helpers

import android.net.NetworkRequest
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowInsets
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentContainerView
import java.io.File
import java.util.Locale

class AppUtils {
    companion object {
        /**
         * Cache for the carretRight getter: null means the icon is built on the next read, and any
         * value stored here is returned as is.
         */
        @JvmField
        var carretRightIcon: ImageVector? = null

        @JvmField
        var secondaryIcon: ImageVector? = null

        @JvmField
        var auxiliaryIcon: ImageVector? = null

        // The sort icon cache that the Java holder SortIconLambdas (kind 1) reads and fills.
        @JvmField
        var pictureAsPdfIcon: ImageVector? = null

        /**
         * Maps the action to a code: ACTION_DOWN (0) gives 2, ACTION_UP (1) gives 1, and any other
         * action, such as ACTION_MULTIPLE, gives 0.
         */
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

        /**
         * Passes the call straight to the listener and returns whatever insets it returns,
         * consumed or not.
         */
        @JvmStatic
        fun applyInsets(
            insetsListener: View.OnApplyWindowInsetsListener,
            view: FragmentContainerView,
            insets: WindowInsets,
        ): WindowInsets = insetsListener.onApplyWindowInsets(view, insets)

        /**
         * The configuration gives whole scaled pixels, and they are widened to Float here and in
         * the next method.
         */
        @JvmStatic
        fun getHandwritingSlop(viewConfiguration: ViewConfiguration): Float =
            viewConfiguration.scaledHandwritingSlop.toFloat()

        @JvmStatic
        fun getHandwritingLineMargin(viewConfiguration: ViewConfiguration): Float =
            viewConfiguration.scaledHandwritingGestureLineMargin.toFloat()

        /**
         * From API 31 the request reports its own capability array; earlier releases have no such
         * call, so each constant in a fixed list is probed with hasCapability.
         */
        @JvmStatic
        fun getCapabilities(request: NetworkRequest): IntArray {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                request.capabilities
            } else {
                val capabilities = intArrayOf(
                    17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14,
                    16, 6, 9,
                )
                // Matches are collected in the order of the probe list, so the fallback result is
                // not sorted, and it is empty when nothing matches.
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
            // Same split as getCapabilities: the direct array from API 31, otherwise hasTransport
            // is probed for each listed constant in list order.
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

        // Maps a zero-based index to its type code; unknown indexes fall back to the first type
        @JvmStatic
        fun typeFromIndex(index: Int): Int {
            val types = intArrayOf(1, 2, 3, 4, 5, 6)
            for (type in types) {
                // Type codes are index plus one: index 0 gives 1 and index 5 gives 6, while 6 or
                // -1 match nothing and fall through to 1.
                if (type - 1 == index) {
                    return type
                }
            }
            return 1
        }

        /**
         * Reads an int presence flag first, then the object only when the flag is non-zero. The
         * writer must use the same flag-then-object order, or later reads from the parcel fall out
         * of step.
         */
        @JvmStatic
        fun readNullable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
            if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

        /**
         * Expects the names fileTypeOf returns: "zip" (also returned for .rar) gives "archives",
         * "docx" files arrive as "doc", and "audio" and "generic" fall to "other".
         */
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
            // The extension is the text after the last dot, lowercased in the root locale so
            // matching does not depend on the device language. "Report.DOCX" gives "docx" and then
            // "doc", and a name with no dot gives "" and then "generic".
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
        val carretRight: ImageVector
            get() {
                // Returns the cached vector when there is one, so the path below is built only on
                // the first read, or after the cache is cleared.
                val cached = carretRightIcon
                if (cached != null) {
                    return cached
                }
                // Draws at 24 by 24 dp on a 24 by 24 viewport, so the path coordinates below are
                // in dp.
                val builder = ImageVector.Builder("CarretRight", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                val fill = SolidColor(Color(4282866531L))
                val path = PathBuilder()
                // The outline is a chevron pointing right, with its tip near (17.03, 12) and its
                // arms ending near (8.25, 19.5) and (8.25, 4.5). Curves round the ends and the
                // tip.
                path.moveTo(17.0306f, 12.5302f)
                path.lineTo(9.5307f, 20.0302f)
                path.curveTo(9.461f, 20.0999f, 9.3782f, 20.1551f, 9.2872f, 20.1929f)
                path.curveTo(9.1961f, 20.2306f, 9.0986f, 20.25f, 9.0f, 20.25f)
                path.curveTo(8.9015f, 20.25f, 8.8039f, 20.2306f, 8.7128f, 20.1929f)
                path.curveTo(8.6218f, 20.1551f, 8.5391f, 20.0999f, 8.4694f, 20.0302f)
                path.curveTo(8.3997f, 19.9605f, 8.3444f, 19.8778f, 8.3067f, 19.7867f)
                path.curveTo(8.269f, 19.6957f, 8.2496f, 19.5981f, 8.2496f, 19.4996f)
                path.curveTo(8.2496f, 19.401f, 8.269f, 19.3034f, 8.3067f, 19.2124f)
                path.curveTo(8.3444f, 19.1213f, 8.3997f, 19.0386f, 8.4694f, 18.9689f)
                path.lineTo(15.4397f, 11.9996f)
                path.lineTo(8.4694f, 5.0302f)
                path.curveTo(8.3287f, 4.8895f, 8.2496f, 4.6986f, 8.2496f, 4.4996f)
                path.curveTo(8.2496f, 4.3005f, 8.3287f, 4.1097f, 8.4694f, 3.9689f)
                path.curveTo(8.6101f, 3.8282f, 8.801f, 3.7492f, 9.0f, 3.7492f)
                path.curveTo(9.199f, 3.7492f, 9.3899f, 3.8282f, 9.5307f, 3.9689f)
                path.lineTo(17.0306f, 11.4689f)
                path.curveTo(17.1004f, 11.5386f, 17.1557f, 11.6213f, 17.1934f, 11.7124f)
                path.curveTo(17.2312f, 11.8034f, 17.2506f, 11.901f, 17.2506f, 11.9996f)
                path.curveTo(17.2506f, 12.0981f, 17.2312f, 12.1957f, 17.1934f, 12.2868f)
                path.curveTo(17.1557f, 12.3778f, 17.1004f, 12.4605f, 17.0306f, 12.5302f)
                path.close()
                // The shape is filled only: a stroke width of 0 means the join and miter settings
                // have no visible effect.
                builder.addPath(path.nodes, fill = fill, strokeLineWidth = 0.0f, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
                val icon = builder.build()
                // The icon is stored before it is returned, so every later read gets this same
                // instance.
                carretRightIcon = icon
                return icon
            }
    }
}
