/*
 * Draws the inside of a dashboard security card: a badge over the icon, then the title and
 * subtitle beneath it. DashboardBadgeIcon decides which icon to show. The badge shows badgeCount
 * as plain text for any value, including zero.
 */
package app.dashboard2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors as ColorTokens

// Card body: badged icon on top, then title and subtitle
@Composable
fun ColumnScope.DashboardSecurityCardContent(
    badgeCount: Int,
    icon: (@Composable () -> Unit)?,
    painter: Painter?,
    title: String,
    subtitle: String
) {
    // SpaceBetween only separates the icon from the text block when this column gets more height
    // than its content needs.
    Column(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        BadgedBox(
            badge = { Badge { Text(text = badgeCount.toString()) } }
        ) {
            // The title also serves as the content description, but only the painter path of
            // DashboardBadgeIcon uses it.
            DashboardBadgeIcon(icon, painter, title)
        }

        Column(modifier = Modifier.padding(top = 8.dp)) {
            // The title is capped at three lines with an ellipsis; the subtitle below has no line
            // limit.
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.displaySmall.copy(
                    color = ColorTokens.colorPrimary,
                    fontSize = 15.sp
                )
            )

            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = ColorTokens.colorPrimary,
                    fontSize = 12.sp
                )
            )
        }
    }
}
