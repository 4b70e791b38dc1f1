/*
 * Each call passes the stored hour and minute to r0 on the current offset and wraps that result in
 * fresh mutable state.
 */
package app.timerange.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.kako351.timerangepicker.TimeRangePickerOffset

class OffsetLookup(
    private val hour: Int,
    private val minute: Int,
    private val offsetState: State<TimeRangePickerOffset>
) : () -> Any {
    override fun invoke(): Any = mutableStateOf(offsetState.value.r0(hour, minute))
}
