/*
 * Holds three independent helpers with no shared state: a no-op sink for the Int that logging
 * calls return, a plain icon wrapper, and an icon button that records a click in analytics before
 * running the caller's handler.
 */
package app.util5

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.analytics.LocalAnalyticsUtil

/**
 * Small shared helpers of the screens and workers.
 */
object ErrorReporter {
    /**
     * Takes the result of an android.util.Log call written as a statement: the message has already
     * gone to the log, so nothing further is done with it.
     */
    @JvmStatic
    fun report(@Suppress("UNUSED_PARAMETER") logResult: Int) {
    }

    /** An icon in the content colour, described by contentDescription. */
    @Composable
    fun VectorIcon(imageVector: ImageVector, contentDescription: String?) {
        // A null contentDescription makes Compose treat the icon as decorative for accessibility.
        Icon(imageVector = imageVector, contentDescription = contentDescription)
    }

    /** An icon button whose clicks are logged under gaTag before onClick runs. */
    @JvmStatic
    @Composable
    fun TrackedIconButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: IconButtonColors? = null,
        gaTag: String,
        content: @Composable () -> Unit
    ) {
        // Reads the analytics object from the composition, so a LocalAnalyticsUtil value must be
        // provided above this button.
        val analytics = LocalAnalyticsUtil.current
        // The remember keys mean a new click lambda is built only when analytics, gaTag or onClick
        // changes. A caller that passes a fresh onClick each recomposition gets a fresh wrapper
        // each time.
        IconButton(
            onClick = remember(analytics, gaTag, onClick) {
                {
                    // The click is logged before onClick runs, so it is recorded even if onClick
                    // throws.
                    analytics.logClick(gaTag)
                    onClick()
                }
            },
            modifier = modifier,
            enabled = enabled,
            colors = colors ?: IconButtonDefaults.iconButtonColors(),
            content = content
        )
    }
}
