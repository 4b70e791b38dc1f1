/*
 * Builds a top bar as one horizontal row whose only input is the settings callback, with the icon,
 * the title and the button placed side by side and centred vertically. Only the title is flexible,
 * so a long name is cut short rather than pushing the button off the row.
 */
package app.dashboard2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.util5.ErrorReporter
import ee.evralor.security.R

/**
 * Draws a header row with the launcher icon, the app name and the settings button.
 */
@Composable
fun AppHeader(onSettingsPressed: () -> Unit) {
    // The row starts below the status bar.
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The two paddings come before fillMaxWidth, so the row's children fill the width that remains
    // inside the 20 dp side margins.
    Row(
        Modifier.padding(top = topPadding).padding(horizontal = 20.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 10 dp end padding is inside the 50 dp size, so the drawn icon is 40 dp wide and the
        // padding becomes the gap before the title.
        Image(
            painterResource(R.drawable.ic_launcher),
            stringResource(R.string.app_icon),
            Modifier.size(50.dp).padding(end = 10.dp),
        )
        // weight(1f) gives the title the width left after the fixed 50 dp icon and 40 dp button,
        // and with wrapping off and one line, overflowing text ends in an ellipsis.
        Text(
            stringResource(R.string.app_name),
            Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.displayMedium,
        )
        // The click goes through ErrorReporter.TrackedIconButton with the tag "Settings -
        // Dashboard", and the icon inside passes null as its content description.
        ErrorReporter.TrackedIconButton(onSettingsPressed, Modifier.size(40.dp), gaTag = "Settings - Dashboard") {
            Icon(Icons.Filled.Settings, null)
        }
    }
}
