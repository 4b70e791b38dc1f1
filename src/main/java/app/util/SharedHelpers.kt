package app.util

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * Helpers shared by the screens; the Compose ones call the real Compose functions.
 */
object SharedHelpers {
    /** The domain names read once from resources by UrlValidator. */
    @JvmField
    var names: Array<String>? = null

    @Composable
    fun stringResource(@StringRes id: Int): String = androidx.compose.ui.res.stringResource(id)

    @Composable
    fun stringResourceWithArgs(@StringRes id: Int, vararg formatArgs: Any): String =
        androidx.compose.ui.res.stringResource(id, *formatArgs)

    /** value in sp. */
    fun fromInt(value: Int): TextUnit = value.sp

    /** bytes as megabytes with one decimal, e.g. 1572864 gives "1.5 MB". */
    fun formatBytesToMbString(bytes: Long): String =
        String.format(Locale.getDefault(), "%.1f MB", bytes / (1024.0 * 1024.0))

    @JvmStatic
    fun coerceInInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun coerceInDouble(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)
}
