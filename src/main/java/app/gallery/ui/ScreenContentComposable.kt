/*
 * Unless skipped by the low-bit check on p2 and composer.x(), emits a box whose modifier is built
 * from n1.q_2.h and n1.k0_2.a and places three children in it. ImageViewerContent is aligned with
 * g1.c_2.e, ImageViewerActions with g1.c_2.c, and ImageViewerHeader with g1.c_2.a. The actions
 * receive a remembered ScopedAction built from scope, entries, listState and onSelect. onAction
 * goes to both the content and the header, while onRefresh and isLoading go only to the actions.
 */
package app.gallery.ui

import ComposeOutlines
import ScopedAction
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import kotlinx.coroutines.CoroutineScope

internal class ScreenContentComposable(
    val listState: e0.e_2,
    val entries: List<*>,
    val onAction: () -> Any?,
    val scope: CoroutineScope,
    val onSelect: (Any?) -> Any?,
    val onRefresh: () -> Any?,
    val isLoading: Boolean,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as m_2
        if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
            (composer as s_2).N()
        } else {
            val modifier = g1.o_2.a
            val boxModifier = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.c_2.c,
                n1.q_2.h,
                n1.k0_2.a
            )
            val contentAlignment = g1.c_2.a
            val measurePolicy = c0.q_2.e(contentAlignment, false)
            val impl = composer as s_2
            val keyHash = impl.P
            val localMap = impl.m()
            val materialized = g1.s_2.d(composer, boxModifier)
            val factory = f2.j_2.b
            // Emit the box layout node
            impl.X()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.h0()
            }
            androidx.compose.runtime.b.s(composer, f2.j_2.f, measurePolicy)
            androidx.compose.runtime.b.s(composer, f2.j_2.e, localMap)
            val setKeyHash = f2.j_2.g
            if (impl.O || impl.H() != keyHash) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            androidx.compose.runtime.b.s(composer, f2.j_2.d, materialized)
            val boxScope = androidx.compose.foundation.layout.b.a
            val contentModifier = boxScope.a(modifier, g1.c_2.e)
            ImageViewerContent(listState, entries, contentModifier, onAction, composer, 0)
            val actionsModifier = boxScope.a(modifier, g1.c_2.c)
            // Remembered action, recreated when its inputs change
            impl.T(717514464)
            // The checks are joined with or, not ||, so i and g are called for every input even
            // after one reports a change.
            val changed = impl.i(scope) or impl.i(entries) or impl.g(listState)
            val invalid = changed or impl.g(onSelect)
            var action = impl.H()
            // A new ScopedAction is also stored when H() returns androidx.compose.runtime.l.a;
            // otherwise the instance read back is reused.
            if (invalid || action == androidx.compose.runtime.l.a) {
                action = ScopedAction(scope, entries, listState, onSelect, 6)
                impl.e0(action)
            }
            impl.p(false)
            ImageViewerActions(action as () -> Any?, actionsModifier, onRefresh, isLoading, composer, 0)
            ImageViewerHeader(onAction, boxScope.a(modifier, contentAlignment), composer, 0)
            // p(true) follows all three children, so they are emitted between X() and this call.
            impl.p(true)
        }
        return Unit
    }
}
