package app.chart

import animation.AnimatedValue
import drawing.PolymorphicSerializer
import drawing.StrokeStyle
import graphics.ColorMath

class BarsCanvasDrawer(
    val count: Int,
    val color: Long,
    val heights: List<Float>,
    val barWidth: Float,
    val values: List<Float>,
    val offset: AnimatedValue<Float>
) : Function1<PolymorphicSerializer, Unit> {
    override fun invoke(canvas: PolymorphicSerializer) {
        // Read once per call so every bar drawn in this pass uses the same animated offset.
        val currentOffset = offset.value

        // heights and values must hold at least count entries. Bar 3 with barWidth 10 and offset 5
        // starts at x = 35.
        for (index in 0 until count) {
            val progress = heights[index]
            val tint = ColorMath.withAlpha(color, progress)
            val width = barWidth
            val stroke = StrokeStyle(values[index], 0f, 1, 0, 26)

            // The trailing integers are default-argument masks.
            PolymorphicSerializer.drawArc(
                canvas,
                tint,
                index * width + currentOffset,
                width,
                0L,
                canvas.canvasSize(),
                0f,
                stroke,
                848
            )
        }
    }
}
