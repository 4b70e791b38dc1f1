/*
 * Shows a storage label above a 24 dp bar made of two stacked canvases, a full-width track and a
 * fill whose width follows the percent. A centred used/total text is drawn over the bar.
 * StorageUsageRow takes a ready percent and formatted strings and does no calculation of its own.
 */
package app.storage

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme2.ColorTokens
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ee.evralor.security.R

@Composable
fun StorageUsageRow(
    percent: Int,
    usedStorage: String?,
    totalStorage: String?
) {
    // Read during composition and used as a remember key below, so a change in the theme's primary
    // colour rebuilds the fill lambda.
    val usedColor = MaterialTheme.colorScheme.primary

    Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
        Text(
            text = stringResource(R.string.storage_used),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.bodySmall
        )

        // Usage Bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            // With no keys, the track lambda is created once and kept across recompositions.
            val drawTrack: DrawScope.() -> Unit = remember {
                { // ActionLambda kind 0: the track, with the fill's 12 dp corners
                    drawRoundRect(color = Color(ColorTokens.colorTertiary.toULong()), size = size, cornerRadius = CornerRadius(12.dp.toPx(), 12.dp.toPx()))
                }
            }
            // Drawn before the fill canvas, so the fill paints over it.
            Canvas(modifier = Modifier.matchParentSize()) { drawTrack(this) }

            // Keyed on percent and usedColor, so a new ProgressDrawLambda, and with it a redraw,
            // is made only when one of them changes, such as on each step the view model posts.
            val drawProgress = remember(percent, usedColor) { ProgressDrawLambda(percent, usedColor) }
            // The end padding narrows the fill's canvas by 8 dp, so at 100 percent a 300 dp track
            // holds a 292 dp fill that stops short of its right edge.
            Canvas(
                modifier = Modifier.matchParentSize().padding(end = 8.dp),
                onDraw = drawProgress
            )

            // Both strings must be non-null; otherwise only the two bars are shown.
            if (usedStorage != null && totalStorage != null) {
                // Usage Summary
                Column(modifier = Modifier.align(Alignment.Center)) {
                    StorageUsageText(usedStorage, totalStorage)
                }
            }
        }
    }
}

@Composable
fun StorageUsageText(usedStorage: String, totalStorage: String) {
    // Joins the strings with a spaced slash, e.g. "24 GB" and "64 GB" give "24 GB / 64 GB".
    Text(
        text = usedStorage + " / " + totalStorage,
        style = MaterialTheme.typography.bodySmall
    )
}
