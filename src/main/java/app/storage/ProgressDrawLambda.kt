/*
 * Draws the filled part of a bar as a rounded rectangle at full canvas height, with a width that
 * is the given percent of the canvas width.
 */
package app.storage

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class ProgressDrawLambda(val percent: Int, val color: Color) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val size = drawScope.size
        // For example, 40 percent of a 300 px canvas gives 120 px; percent is not clamped here.
        val width = percent / 100.0F * drawScope.size.width
        val height = size.height
        val radius = with(drawScope) { 12.dp.toPx() }
        drawScope.drawRoundRect(
            color = color,
            size = Size(width, height),
            cornerRadius = CornerRadius(radius, radius)
        )
    }
}
