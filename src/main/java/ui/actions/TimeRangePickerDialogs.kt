/*
 * Opens the time range picker dialog for two colon-separated time strings. It remembers four
 * states, each parsed with parseTime: two shown by the picker and two pending copies that keep the
 * picker's results. All four go, with both callbacks, into the DialogContent passed to o_2.c. The
 * current scope then gets a restart lambda that holds the same arguments.
 */
package ui.actions

import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.s_2
import b1.j_2
import com.facebook.appevents.o_2
import com.kako351.timerangepicker.Time
import composeutil.ComposeUtils
import popup.x_2
import unnamed.DialogContent

object TimeRangePickerDialogs {
    @JvmStatic
    fun TimeRangePickerDialog(
        startTime: String,
        endTime: String,
        onChangedTimeRange: (Any?, Any?) -> Any?,
        onDismissRequest: () -> Any?,
        composer: m_2,
        changed: Int
    ) {
        val composerImpl = composer as s_2
        composerImpl.V(-1369608389)
        // Each compared argument adds 4 or 2, 32 or 16, and 256 or 128, for changed or unchanged.
        // The bits for onDismissRequest come only from changed. Under mask 0x493, 2+16+128+1024 =
        // 1170 means nothing changed, so when x() is also true the body is skipped.
        if ((((if (composerImpl.g(startTime)) 4 else 2) or changed or (if (composerImpl.g(endTime)) 32 else 16) or (if (composerImpl.i(onChangedTimeRange)) 256 else 128))
                and 0x493) == 1170 && composerImpl.x()) {
            composerImpl.N()
        } else {
            composerImpl.T(1390884971)
            var startRemembered = composerImpl.H()
            val empty = l.a
            if (startRemembered == empty) {
                // The slot is empty only on first composition, so a later startTime value does not
                // reset this state.
                startRemembered = androidx.compose.runtime.b.o(parseTime(startTime))
                composerImpl.e0(startRemembered)
            }
            val startTimePicker = startRemembered as n1_2
            var endRemembered = ComposeUtils.rememberedInNextGroup(composerImpl, false, 1390888649)
            if (endRemembered == empty) {
                endRemembered = androidx.compose.runtime.b.o(parseTime(endTime))
                composerImpl.e0(endRemembered)
            }
            val endTimePicker = endRemembered as n1_2

            // to retain the results of the Picker
            var pendingStartRemembered = ComposeUtils.rememberedInNextGroup(composerImpl, false, 1390892459)
            if (pendingStartRemembered == empty) {
                // Pending copies start equal to the shown times.
                pendingStartRemembered = androidx.compose.runtime.b.o(parseTime(startTime))
                composerImpl.e0(pendingStartRemembered)
            }
            val pendingStartTime = pendingStartRemembered as n1_2
            var pendingEndRemembered = ComposeUtils.rememberedInNextGroup(composerImpl, false, 1390896233)
            if (pendingEndRemembered == empty) {
                pendingEndRemembered = androidx.compose.runtime.b.o(parseTime(endTime))
                composerImpl.e0(pendingEndRemembered)
            }
            val pendingEndTime = pendingEndRemembered as n1_2
            composerImpl.p(false)

            o_2.c(onDismissRequest, x_2(5),
                j_2.d(-1432491374, DialogContent(onDismissRequest, onChangedTimeRange, startTimePicker, endTimePicker, pendingStartTime, pendingEndTime), composerImpl), composerImpl,
                438, 0)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = TimeRangePickerDialogRestart(startTime, endTime, onChangedTimeRange, onDismissRequest, changed, 0)
        }
    }

    /**
     * Reads the first two ':'-separated parts as integers and ignores any further parts. For
     * example, "9:30" passes 9 and 30. A string without ':' throws IndexOutOfBoundsException, and
     * non-digits throw NumberFormatException.
     */
    @JvmStatic
    fun parseTime(stringTime: String): Time.TimeRangePicker24Time {
        val substrings = stringTime.split(":")

        return Time.TimeRangePicker24Time(substrings[0].toInt(), substrings[1].toInt())
    }
}
