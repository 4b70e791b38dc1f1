/*
 * Draws count arcs across the whole canvas, one per index, each in the packed color with its alpha
 * replaced by heights[index] and a round-capped stroke as wide as values[index]. The object is
 * itself a function from DrawScope to Unit, so it can be handed over wherever a draw lambda is
 * expected.
 */
package app.chart

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class BarsCanvasDrawer(
    val count: Int,
    val color: Long,
    val heights: List<Float>,
    val barWidth: Float,
    val values: List<Float>,
    val offset: State<Float>
) : Function1<DrawScope, Unit> {
    override fun invoke(canvas: DrawScope) {
        val currentOffset = offset.value

        // heights and values must each hold at least count entries, or the lookups below throw
        // IndexOutOfBoundsException.
        for (index in 0 until count) {
            val progress = heights[index]
            val tint = Color(color.toULong()).copy(alpha = progress)
            val width = barWidth
            val stroke = Stroke(values[index], cap = StrokeCap.Round)

            // Start and sweep are in degrees: with barWidth 30 and offset 15, index 2 starts at 75
            // and sweeps to 105, so arcs sit end to end and the offset turns them all together.
            canvas.drawArc(
                tint,
                index * width + currentOffset,
                width,
                false,
                size = canvas.size,
                style = stroke
            )
        }
    }
}
