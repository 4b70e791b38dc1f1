/*
 * Reads the current MaterialTheme's primary on every access, so it must be read in composition.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Text colour of the "request received" card: the scheme's primary, as its twin app/theme/NotificationCard.kt uses. */
val CardTextColor: Color
    @Composable get() = MaterialTheme.colorScheme.primary
