/*
 * Builds the picker dial's tick marks, or in its other mode stores the minute interval in shared
 * int state, depending on the variant fixed at construction. For variant 0 it reads the offset
 * once and walks 24 hours. For each hour it adds one hour mark plus the sub-ticks implied by
 * minuteInterval. The list is returned sorted by OffsetComparator rather than in build order, with
 * hour marks tagged 1 and sub-ticks tagged 2 so the two kinds stay apart after sorting.
 */
package app.timerange.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.kako351.timerangepicker.Time
import com.kako351.timerangepicker.TimeRangePickerOffset
import com.kako351.timerangepicker.c_2
import com.kako351.timerangepicker.l
import kotlin.math.cos
import kotlin.math.sin

/**
 * Variant 0 builds the sorted tick marks of the dial; any other variant
 * writes [minuteInterval] into the int state held in [offsetState].
 */
class TickMarksBuilder(
    private val minuteInterval: Int,
    private val offsetState: State<*>,
    private val variant: Int
) : () -> Any {

    override fun invoke(): Any {
        // Any non-zero variant casts the state to MutableIntState, so other state passed here
        // throws ClassCastException.
        if (variant != 0) {
            (offsetState as MutableIntState).intValue = minuteInterval
            return Unit
        }
        val offset = offsetState.value as TimeRangePickerOffset
        val marks = mutableListOf<c_2>()
        for (hour in 0 until 24) {
            // Both ends of each mark lie on one ray from (E0(), M0()): the start sits 0.80·E0()
            // out and the end at 0.95 of that, 0.76·E0().
            val markLength = 0.80f * offset.E0()
            val hourDegrees = hour * 15.0f
            val angle =
                Math.toRadians(hourDegrees.toDouble()) - Math.PI / 2.0
            val startX =
                offset.E0() + markLength * cos(angle)
            val startY =
                offset.M0() + markLength * sin(
                    angle
                )
            val endX = offset.E0() + 0.95 * markLength * cos(angle)
            val endY = offset.M0() + 0.95 * markLength * sin(angle)
            val start = TimeRangePickerOffset.Offset(startX.toFloat(), startY.toFloat())
            val end = TimeRangePickerOffset.Offset(endX.toFloat(), endY.toFloat())
            val minutes = l.e(start, offset)
            // Hour is the l.e value over 15 and minute is the remainder over 60/minuteInterval,
            // both truncated: 37.5 with interval 15 gives hour 2 and 7.5/4 → minute 1.
            val hourTime = Time.TimeRangePicker24Time(
                (minutes / 15f).toInt(),
                ((minutes % 15f) / (60f / minuteInterval)).toInt()
            )
            marks.add(
                c_2(
                    start,
                    end,
                    minutes,
                    1,
                    hourTime
                )
            )

            // Add sub-tick marks between hours based on minuteInterval
            val numSubTicks = 60 / minuteInterval
            // With interval 15 there are 4 steps per hour, so this adds 3 sub-ticks at 3.75°, 7.5°
            // and 11.25° past the hour. An interval over 60 adds none, and an interval of 0 throws
            // ArithmeticException on the integer division above.
            for (subTick in 1 until numSubTicks) {
                val subAngle = Math.toRadians((15f / numSubTicks * subTick + hourDegrees).toDouble())
                val subStartX = offset.E0() + markLength * cos(subAngle)
                val subStartY = offset.M0() + markLength * sin(subAngle)
                val subEndX = offset.E0() + 0.95 * markLength * cos(subAngle)
                val subEndY = offset.M0() + 0.95 * markLength * sin(subAngle)
                val subStart = TimeRangePickerOffset.Offset(subStartX.toFloat(), subStartY.toFloat())
                val subEnd = TimeRangePickerOffset.Offset(subEndX.toFloat(), subEndY.toFloat())

                val subMinutes = l.e(subStart, offset)
                val subTime = Time.TimeRangePicker24Time((subMinutes / 15f).toInt(), (subMinutes % 15f / (60f / minuteInterval)).toInt())
                marks.add(
                    c_2(
                        subStart,
                        subEnd,
                        subMinutes,
                        2,
                        subTime
                    )
                )
            }
        }
        return marks.sortedWith(OffsetComparator())
    }
}
