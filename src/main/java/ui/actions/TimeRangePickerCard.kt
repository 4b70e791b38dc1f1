/*
 * Emits the body of the time range dialog as a padded column. It holds a top row with a close
 * button that calls onDismiss, a picker showing startTime and endTime, a 10f spacer and an OK
 * button. Picker changes go to a remembered StateCallback built from the two pending states, and
 * OK runs a remembered ActionCallback built from both callbacks and the same pending states. Each
 * node is emitted in a fixed order: X(), create or reuse, then measure policy, locals, key hash
 * and modifier, and finally p(true) to close it.
 */
package ui.actions

import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.s_2
import c0.j_2
import c0.q_2
import c0.r1_2
import c0.u1_2
import c0.y_2
import callbacks.StateCallback
import com.kako351.timerangepicker.Time
import composeutil.ComposeHelpers
import controls.TaggedIconButtonKt
import controls.TextAdButtonKt
import ee.evralor.security.R
import g1.o_2
import layoututil.Spacers
import r0.c1_2
import r0.e1_2
import res.StringResources
import unnamed.ActionCallback

class TimeRangePickerCard(
    val onDismiss: () -> Any?,
    val onChangedTimeRange: (Any?, Any?) -> Any?,
    val startTime: n1_2,
    val endTime: n1_2,
    val pendingStartTime: n1_2,
    val pendingEndTime: n1_2
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as m_2
        val changed = (p3 as Number).toInt()
        // When the masked flags equal 16 and x() is true, N() is called and nothing below is
        // emitted. Any other flag value rebuilds the whole card.
        if ((changed and 0x11) == 16 && (composer as s_2).x()) {
            (composer as s_2).N()
        } else {
            val modifier = o_2.a
            val paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, 16f)
            val horizontalAlignment = g1.c_2.n
            val columnPolicy = y_2.a(j_2.c, horizontalAlignment, composer, 48)
            val composerImpl = composer as s_2
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = g1.s_2.d(composer, paddedModifier)
            val constructor = f2.j_2.b
            composerImpl.X()
            // O picks between creating the node with constructor and reusing the current one with
            // h0(). The setters after it run on both paths.
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = f2.j_2.f
            androidx.compose.runtime.b.s(composer, setMeasurePolicy, columnPolicy)
            val setLocals = f2.j_2.e
            androidx.compose.runtime.b.s(composer, setLocals, columnLocals)
            val setKeyHash = f2.j_2.g
            // The key hash is written when the node is new or the stored value differs, so a
            // reused node with the same hash is left alone.
            if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = f2.j_2.d
            androidx.compose.runtime.b.s(composer, setModifier, columnModifier)

            // Top row holding the close button
            val rowPolicy = r1_2.a(j_2.a, g1.c_2.j, composer, 0)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowModifier = g1.s_2.d(composer, modifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b.s(composer, setMeasurePolicy, rowPolicy)
            androidx.compose.runtime.b.s(composer, setLocals, rowLocals)
            if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b.s(composer, setModifier, rowModifier)
            q_2.a(u1_2.a_4.a(modifier), composer, 0)
            val closeIcon = PickerLambdas.closeIcon
            val onDismiss = this.onDismiss
            // Closing calls only onDismiss, so onChangedTimeRange is not called and the pending
            // times are not applied.
            TaggedIconButtonKt.TaggedIconButton(onDismiss, null, false, null, "Close - DndTimeRangePickerUI", closeIcon, composer, 221184, 14)
            // Closes the row node, which puts the picker below the row inside the column. The
            // column itself is closed by the final p(true).
            composerImpl.p(true)

            val start = startTime.value as Time
            val end = endTime.value as Time
            val startLabel = StringResources.stringResource(R.string.start_time, composer)
            val endLabel = StringResources.stringResource(R.string.end_time, composer)
            val colorsLocal = e1_2.a
            val color = ((composer as s_2).k(colorsLocal) as c1_2).a
            val timeRangePickerStyle = com.kako351.timerangepicker.a_2(239, color)
            composerImpl.T(1356010123)
            // H() reads the remembered slot and l.a marks it empty, so the StateCallback is
            // created on first composition and reused afterwards. No key is compared because the
            // pending states are the same remembered objects on each pass.
            var timeChanged = composerImpl.H()
            val empty = l.a
            val pendingStart = this.pendingStartTime
            val pendingEnd = this.pendingEndTime
            if (timeChanged == empty) {
                timeChanged = StateCallback(pendingStart, 3, pendingEnd)
                composerImpl.e0(timeChanged)
            }
            @Suppress("UNCHECKED_CAST")
            val onTimeChanged = timeChanged as (Any?, Any?) -> Any?
            composerImpl.p(false)
            // The picker displays the values of startTime and endTime, while its changes go
            // through onTimeChanged.
            com.kako351.timerangepicker.j_2.b(null, start, end, null, timeRangePickerStyle, 0, 0, startLabel, endLabel, null, null, onTimeChanged, composer, 32768)
            Spacers.space(composer, androidx.compose.foundation.layout.c_2.c(modifier, 10f))

            val okText = StringResources.stringResource(R.string.ok, composer)
            composerImpl.T(1356019995)
            val dismissChanged = composerImpl.g(onDismiss)
            val onChanged = this.onChangedTimeRange
            // The non-short-circuit or makes both g() calls run every time, so each callback's
            // stored value is updated even when the first one already changed.
            val anyChanged = dismissChanged or composerImpl.g(onChanged)
            var confirm = composerImpl.H()
            // Recreate the confirm action only when one of its callbacks changed
            if (anyChanged || confirm == empty) {
                confirm = ActionCallback(onDismiss, onChanged, pendingStart, pendingEnd, 1)
                composerImpl.e0(confirm)
            }
            @Suppress("UNCHECKED_CAST")
            val onConfirm = confirm as () -> Any?
            composerImpl.p(false)
            TextAdButtonKt.TextAdButton(okText, onConfirm, null, null, null, false, false, null, false, null, "Ok - DndTimeRangePickerUI", composer, 0, 6,
                1020)
            composerImpl.p(true)
        }
        return Unit
    }
}
