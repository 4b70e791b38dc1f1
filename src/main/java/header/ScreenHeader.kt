/*
 * Draws a centred 96dp shield in the theme's primary colour as a purely decorative header.
 */
package header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The scan screen's header art, a plain shield in place of the missing picture, on [modifier] or the full width. */
@Composable
fun ScreenHeader(modifier: Modifier?) {
    // A null modifier falls back to full width. The height then comes from the content, so the box
    // wraps the 96dp icon.
    Box(modifier = modifier ?: Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // With a null content description, screen readers treat the icon as decoration and skip
        // it.
        Icon(Icons.Filled.Shield, contentDescription = null, modifier = Modifier.size(96.dp), tint = MaterialTheme.colorScheme.primary)
    }
}
