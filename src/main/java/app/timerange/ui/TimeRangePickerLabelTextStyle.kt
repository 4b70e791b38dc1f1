/*
 * Holds label text settings for the picker as an immutable value: black, size
 * SharedHelpers.fromInt(12), normal weight, centered and opaque unless overridden through copy.
 */
package app.timerange.ui

import android.graphics.Paint
import app.util.SharedHelpers
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

data class TimeRangePickerLabelTextStyle(
    val color: Color = Color.Black,
    val fontSize: TextUnit = SharedHelpers.fromInt(12),
    val fontWeight: FontWeight = FontWeight.Normal,
    val textAlign: Paint.Align = Paint.Align.CENTER,
    val alpha: Float = 1.0f
)
