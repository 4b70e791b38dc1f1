/*
 * Builds the body of a delete confirmation as a function object that is called with a composer and
 * change bits. It stacks a question string, taken from resources, above a row that holds a toggle
 * bound to doNotAskAgain, a spacer and a second resource string as a label. The toggle's callback
 * is a ToggleCallback built from onConfirm, doNotAskAgain and the constant 2. It is cached in a
 * composer slot and rebuilt only when onConfirm is reported changed.
 */
package app.gallery.ui

import androidx.compose.runtime.m_2
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.s_2

import app.scan.ToggleCallback
import app.gallery.layout.LayoutUtils

import c0.r1_2

import r0.b1_2
import r0.b7_2
import r0.v7_2
import r0.w7_2

import app.util.SharedHelpers
import unnamed.MiscUtils

class DeleteConfirmContent(
    val onConfirm: () -> Unit,
    val doNotAskAgain: n1_2
) : (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as m_2
        // Skips only when the low two bits of p2 equal 2 and x() returns true; any other p2
        // rebuilds both nodes.
        if ((((p2 as Number).toInt()) and 3) != 2 || !(composer as s_2).x()) {
            val columnModifier = g1.o_2.a
            val columnContent = c0.y_2.a(c0.j_2.c, g1.c_2.m, composer, 0)
            val composerImpl = composer as s_2
            val currentCompositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val composedModifier = g1.s_2.d(composer, columnModifier)
            val nodeFactory = f2.j_2.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = f2.j_2.f
            androidx.compose.runtime.b.s(composer, setMeasurePolicy, columnContent)
            val setLocalMap = f2.j_2.e
            androidx.compose.runtime.b.s(composer, setLocalMap, localMap)
            val setCompositeKeyHash = f2.j_2.g
            // The key hash is written only on the O path or when H() differs from the hash
            // captured before X().
            if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash) {
                MiscUtils.composeWithKey(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = f2.j_2.d
            androidx.compose.runtime.b.s(composer, setModifier, composedModifier)
            val question = SharedHelpers.stringResource(ee.evralor.security.R.string.are_you_sure_you_want_to_delete_this_image, composer)
            b7_2.b(question, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            val padding = androidx.compose.foundation.layout.a_2.k(columnModifier, 0.0f, 16.0f, 0.0f, 0.0f, 13)
            val centerVertically = g1.c_2.k
            val rowContent = r1_2.a(c0.j_2.a, centerVertically, composer, 48)
            val rowCompositeKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.m()
            val rowComposedModifier = g1.s_2.d(composer, padding)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b.s(composer, setMeasurePolicy, rowContent)
            androidx.compose.runtime.b.s(composer, setLocalMap, rowLocalMap)
            if (composerImpl.O || composerImpl.H() != rowCompositeKeyHash) {
                MiscUtils.composeWithKey(rowCompositeKeyHash, composerImpl, rowCompositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.b.s(composer, setModifier, rowComposedModifier)
            // The value held by doNotAskAgain is cast to Boolean, so any other stored value throws
            // here.
            val checked = doNotAskAgain.getValue() as Boolean
            composerImpl.T(-1146648332)
            // Only onConfirm is checked, so passing a different doNotAskAgain object alone does
            // not rebuild the cached callback.
            val changed = composerImpl.g(onConfirm)
            var cachedOnCheckedChange = composerImpl.H()
            // On first composition the slot holds the empty marker, which forces the callback to
            // be created even when nothing changed.
            if (changed || cachedOnCheckedChange == androidx.compose.runtime.l.a) {
                cachedOnCheckedChange = ToggleCallback(onConfirm, doNotAskAgain, 2)
                composerImpl.e0(cachedOnCheckedChange)
            }
            val onCheckedChange = cachedOnCheckedChange as (Boolean) -> Unit
            composerImpl.p(false)
            b1_2.a(checked, onCheckedChange, null, false, null, composer, 0, 60)
            // The spacer takes the plain modifier with 8.0f and sits between the toggle and its
            // label.
            LayoutUtils.spacer(composer, androidx.compose.foundation.layout.c_2.m(columnModifier, 8.0f))
            val doNotAskAgainText = SharedHelpers.stringResource(ee.evralor.security.R.string.do_not_ask_again, composer)
            b7_2.b(
                doNotAskAgainText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composerImpl.k(w7_2.a) as v7_2).k, composer, 0, 0, 65534
            )
            // Closes the row and then the column, in reverse order of opening.
            composerImpl.p(true)
            composerImpl.p(true)
        } else {
            (composer as s_2).N()
        }
        return Unit
    }
}
