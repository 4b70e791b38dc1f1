/*
 * Thin wrappers for the screens: Compose string lookups with and without format arguments, an
 * Int-to-sp conversion, and a megabyte formatter. The formatter's decimal separator follows the
 * default locale, so 1572864 can also print as "1,5 MB".
 */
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
    @Composable
    fun stringResource(@StringRes id: Int): String = androidx.compose.ui.res.stringResource(id)

    /**
     * The spread operator passes each format argument separately rather than as a single array
     * element.
     */
    @Composable
    fun stringResourceWithArgs(@StringRes id: Int, vararg formatArgs: Any): String =
        androidx.compose.ui.res.stringResource(id, *formatArgs)

    /** value in sp. */
    fun fromInt(value: Int): TextUnit = value.sp

    /** bytes as megabytes with one decimal, e.g. 1572864 gives "1.5 MB". */
    fun formatBytesToMbString(bytes: Long): String =
        String.format(Locale.getDefault(), "%.1f MB", bytes / (1024.0 * 1024.0))
}
