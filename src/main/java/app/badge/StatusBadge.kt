/*
 * Draws a small, empty badge in the theme's error colour, used as an unseen marker.
 */
package app.badge

import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The dot a history card carries while its check has not been seen. */
@Composable
fun StatusBadge() {
    Badge(containerColor = MaterialTheme.colorScheme.error)
}
