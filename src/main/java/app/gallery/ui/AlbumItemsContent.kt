/*
 * Renders a titled list of options as a function object that is called with a composer and change
 * bits. Unless the composer allows a skip, it opens a column built with padding, writes the title,
 * and then walks items by index, emitting one clickable row per option. Each row holds a marker
 * that is set when the option's key equals selectedKey, followed by a column with the label and,
 * when present, the description. Row click lambdas are cached in composer slots and rebuilt only
 * when onItemClick or the item changes. Every node and group opened in the loop is closed before
 * the next index.
 */
package app.gallery.ui

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2

import app.gallery.option.OptionItem

import c0.r1_2

import java.util.ArrayList

import r0.b7_2
import r0.c5_2
import r0.v7_2
import r0.w7_2

import app.overscroll.y1_2

import unnamed.MiscUtils
import unnamed.ActionDispatcher

/**
 * All five values are captured at construction and read on every invocation. The object is usable
 * wherever an (Any?, Any?) -> Any function is expected.
 */
class AlbumItemsContent(
    val padding: y1_2,
    val title: String,
    val items: ArrayList<OptionItem>,
    val onItemClick: (OptionItem) -> Unit,
    val selectedKey: String?
) : (Any?, Any?) -> Any {

    /**
     * p1 must be the composer and p2 a Number. Only low bits equal to 2 together with x()
     * returning true take the N() path: for example p2 = 6 can skip, while p2 = 0, 1 or 3 always
     * renders.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as m_2
        // Skip when the composer reports that nothing changed.
        if ((((p2 as Number).toInt()) and 3) != 2 || !(composer as s_2).x()) {
            val columnModifier = o0.e_2.B(androidx.compose.foundation.layout.c_2.a, padding, 12)
            val topArrangement = c0.j_2.c
            val startAlignment = g1.c_2.m
            val columnContent = c0.y_2.a(topArrangement, startAlignment, composer, 0)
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
            androidx.compose.runtime.b.s(composer, f2.j_2.f, columnContent)
            androidx.compose.runtime.b.s(composer, f2.j_2.e, localMap)
            val setCompositeKeyHash = f2.j_2.g
            if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash) {
                MiscUtils.composeWithKey(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.b.s(composer, f2.j_2.d, composedModifier)
            b7_2.b(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            // This group wraps the whole loop and is closed by the p(false) after it, so a
            // changing item count stays inside one group.
            composerImpl.T(875604079)
            var i = 0
            // items.size is read again on each pass; an empty list leaves only the title in the
            // column.
            while (i < items.size) {
                val item = items.get(i)
                val centerVertically = g1.c_2.k
                val baseModifier = g1.o_2.a
                val rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 0.0f, 8.0f, 1)
                composerImpl.T(1673344701)
                // A changed callback or a changed item rebuilds the dispatcher. Otherwise the slot
                // value from the previous composition, unless it is still the empty marker, is
                // reused.
                val changed = composerImpl.g(onItemClick) or composerImpl.g(item)
                var cachedOnClick = composerImpl.H()
                if (changed || cachedOnClick == androidx.compose.runtime.l.a) {
                    // Each row's lambda is bound to its own option, together with onItemClick and
                    // the constant 21.
                    cachedOnClick = ActionDispatcher(onItemClick, 21, item)
                    composerImpl.e0(cachedOnClick)
                }
                val onClick = cachedOnClick as () -> Unit
                composerImpl.p(false)
                // The click goes on the row's own modifier, so the marker and texts share one tap
                // target.
                val clickableModifier = androidx.compose.foundation.a_2.d(7, onClick, rowModifier, null, false)
                val rowContent = r1_2.a(c0.j_2.a, centerVertically, composer, 48)
                val rowCompositeKeyHash = composerImpl.P
                val rowLocalMap = composerImpl.m()
                val rowComposedModifier = g1.s_2.d(composer, clickableModifier)
                val rowNodeFactory = f2.j_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(rowNodeFactory)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy = f2.j_2.f
                androidx.compose.runtime.b.s(composer, setMeasurePolicy, rowContent)
                val setLocalMap = f2.j_2.e
                androidx.compose.runtime.b.s(composer, setLocalMap, rowLocalMap)
                val setRowCompositeKeyHash = f2.j_2.g
                if (composerImpl.O || composerImpl.H() != rowCompositeKeyHash) {
                    MiscUtils.composeWithKey(rowCompositeKeyHash, composerImpl, rowCompositeKeyHash, setRowCompositeKeyHash)
                }
                val setModifier = f2.j_2.d
                androidx.compose.runtime.b.s(composer, setModifier, rowComposedModifier)
                val key = item.key
                // Kotlin equality is used here, so a null selectedKey marks only an option whose
                // key is also null.
                c5_2.a(selectedKey == key, null, null, false, null, composer, 48)
                val itemModifier = androidx.compose.foundation.layout.a_2.k(baseModifier, 16.0f, 0.0f, 0.0f, 0.0f, 14)
                val itemColumnContent = c0.y_2.a(c0.j_2.c, startAlignment, composer, 0)
                val itemCurrentCompositeKeyHash = composerImpl.P
                val itemLocalMap = composerImpl.m()
                val itemComposedModifier = g1.s_2.d(composer, itemModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(rowNodeFactory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.b.s(composer, setMeasurePolicy, itemColumnContent)
                androidx.compose.runtime.b.s(composer, setLocalMap, itemLocalMap)
                if (composerImpl.O || composerImpl.H() != itemCurrentCompositeKeyHash) {
                    MiscUtils.composeWithKey(itemCurrentCompositeKeyHash, composerImpl, itemCurrentCompositeKeyHash, setRowCompositeKeyHash)
                }
                androidx.compose.runtime.b.s(composer, setModifier, itemComposedModifier)
                val typography = w7_2.a
                val labelStyle = (composerImpl.k(typography) as v7_2).j
                b7_2.b(item.label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65534)
                // The optional description gets its own group, closed right after the check
                // whether or not it was drawn.
                composerImpl.T(-944549710)
                val description = item.description
                if (description != null) {
                    val descriptionStyle = (composerImpl.k(typography) as v7_2).l
                    b7_2.b(
                        description,
                        androidx.compose.foundation.layout.a_2.k(baseModifier, 0.0f, 4.0f, 0.0f, 0.0f, 13),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        descriptionStyle, composer, 48, 0, 65532
                    )
                }
                composerImpl.p(false)
                // Closes the item column and then the row before the next index; leaving either
                // open would nest the next row inside this one.
                composerImpl.p(true)
                composerImpl.p(true)
                i++
            }
            composerImpl.p(false)
            // Closes the outer column that was opened before the title.
            composerImpl.p(true)
        } else {
            (composer as s_2).N()
        }
        return Unit
    }
}
