package app.timerange.ui

import android.graphics.Paint
import app.util.SharedHelpers
import c3.p_2
import n1.q_2
import u2.y_2

/**
 * Same fields as the label style, with a default size of 24.
 */
data class TimeRangePickerTimeTextStyle(
    val color: q_2 = q_2.Companion.b,
    val fontSize: p_2 = SharedHelpers.fromInt(24),
    val fontWeight: y_2 = y_2.Companion.e,
    val textAlign: Paint.Align = Paint.Align.CENTER,
    val alpha: Float = 1.0f
)
