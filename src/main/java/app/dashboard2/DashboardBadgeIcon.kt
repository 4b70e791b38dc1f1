/*
 * Picks which icon to draw inside a card's badge, preferring the caller's composable over a
 * painter.
 */
package app.dashboard2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

// Shows the composable icon if given, otherwise the painter, otherwise nothing
@Composable
internal fun DashboardBadgeIcon(
    icon: (@Composable () -> Unit)?,
    painter: Painter?,
    contentDescription: String?
) {
    if (icon != null) {
        icon()
    } else if (painter != null) {
        // Only the painter path gets a fixed 40dp size; a composable icon sizes itself.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(40.dp)
        )
    }
}
