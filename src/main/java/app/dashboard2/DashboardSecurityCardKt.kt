/*
 * Wraps the card body in a clickable Material 3 card and ties clicks to analytics. The tracker is
 * read from LocalAnalyticsUtil during composition. On each click the description is logged first,
 * and only when it is non-null, then onPressed runs. Modifier order matters here. heightIn comes
 * before padding, so the 155dp minimum includes the 8dp margins. padding comes before clickable,
 * so those margins lie outside the click target.
 */
package app.dashboard2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.analytics.LocalAnalyticsUtil

/**
 * A dashboard feature card (ComposeUtils.FeatureCard in the decompiled screens): at least 155dp
 * high, white with rounded corners and no elevation; a click is logged under [screenDescription]
 * before [onPressed] runs. The body is [DashboardSecurityCardContent].
 */
@Composable
fun DashboardSecurityCard(
    title: String,
    subtitle: String,
    modifier: Modifier,
    onPressed: () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    screenDescription: String?,
    badgeCount: Int = 0,
    painter: Painter? = null,
) {
    val tracker = LocalAnalyticsUtil.current
    Card(
        modifier = modifier.heightIn(min = 155.dp).padding(vertical = 8.dp).clickable {
            screenDescription?.let { tracker.logClick(it) }
            onPressed()
        },
        shape = RoundedCornerShape(12),
        colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = MaterialTheme.colorScheme.primary),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // Every argument is passed by position, so their order must match the content function's
        // parameters.
        DashboardSecurityCardContent(badgeCount, icon, painter, title, subtitle)
    }
}
