/*
 * Holds the picker's time text settings with the same fields as the label style, but the default
 * size is SharedHelpers.fromInt(24) instead of 12.
 */
package app.timerange.ui

import android.graphics.Paint
import app.util.SharedHelpers
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

data class TimeRangePickerTimeTextStyle(
    val color: Color = Color.Black,
    val fontSize: TextUnit = SharedHelpers.fromInt(24),
    val fontWeight: FontWeight = FontWeight.Normal,
    val textAlign: Paint.Align = Paint.Align.CENTER,
    val alpha: Float = 1.0f
)
