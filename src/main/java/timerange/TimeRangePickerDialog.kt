/*
 * Parses the two "HH:mm" strings into hour and minute, seeds one 24-hour picker state for each,
 * and shows them as two time inputs in an alert. OK formats both picker values back to "HH:mm",
 * reports them and then dismisses. Cancel and tapping outside only dismiss. The picker states
 * outlive recompositions, so the strings are read only when the dialog first appears.
 */
package timerange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ee.evralor.security.R

/**
 * Picks the quiet hours, a start and an end time as "HH:mm" (24 h). Both start from the given values; OK hands the
 * chosen pair to [onChangedTimeRange] and then closes through [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeRangePickerDialog(
    startTime: String,
    endTime: String,
    onChangedTimeRange: (String, String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // For example, "7:5" gives (7, 5) and "abc" gives (0, 0).
    val (startHour, startMinute) = parseTime(startTime)
    val (endHour, endMinute) = parseTime(endTime)
    // The initial hour and minute are used only when the state is first created; later changes to
    // startTime do not move an open picker.
    val start = rememberTimePickerState(startHour, startMinute, is24Hour = true)
    val end = rememberTimePickerState(endHour, endMinute, is24Hour = true)
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    onChangedTimeRange(formatTime(start.hour, start.minute), formatTime(end.hour, end.minute))
                    onDismissRequest()
                },
            ) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.do_not_disturb)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // No order between the two is enforced, so a range such as 22:00 to 07:00, which
                // spans midnight, is handed on unchanged.
                TimeInput(start)
                TimeInput(end)
            }
        },
    )
}

// "22:00" gives (22, 0); anything unreadable gives midnight
private fun parseTime(time: String): Pair<Int, Int> {
    // Surrounding spaces are dropped before splitting. "22:00:30" gives (22, 0) because extra
    // parts are ignored, and an empty string splits into one empty part and so gives (0, 0).
    val parts = time.trim().split(":")
    return Pair(parts.getOrNull(0)?.toIntOrNull() ?: 0, parts.getOrNull(1)?.toIntOrNull() ?: 0)
}

/**
 * Pads both fields to two digits: (7, 5) gives "07:05".
 */
private fun formatTime(hour: Int, minute: Int): String = "%02d:%02d".format(hour, minute)
