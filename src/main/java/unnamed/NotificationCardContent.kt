/*
 * Supplies a fixed composable block for a card body. It stacks a notification icon, a heading and
 * a short message, centred horizontally, all text read from string resources. It holds no state
 * and takes no parameters, so every card that uses it shows the same content.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ee.evralor.security.R
import theme.CardTextColor

/**
 * Card content shown after a request was received: an icon, a title and a message
 * saying the result will arrive later.
 */
object NotificationCardContent {
    /**
     * The lambda has a ColumnScope receiver so a caller's Column or card can host it, yet it lays
     * out its children in its own padded Column rather than in the caller's scope.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is sized to 48 dp and tinted with the theme's primary colour. Its content
            // description comes from a string resource, so screen readers announce it.
            Icon(
                imageVector = Icons.Default.Notifications,
                contentDescription = stringResource(R.string.notification_icon),
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            // The heading uses the large displayMedium style with 8 dp above it. The message below
            // uses bodyMedium with only 4 dp, so the two texts sit closer together than the icon
            // and heading.
            Text(
                text = stringResource(R.string.request_received),
                modifier = Modifier.padding(top = 8.dp),
                color = CardTextColor,
                style = MaterialTheme.typography.displayMedium,
            )
            Text(
                text = stringResource(R.string.result_delayed_message),
                modifier = Modifier.padding(top = 4.dp),
                color = CardTextColor,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
