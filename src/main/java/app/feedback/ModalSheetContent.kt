/*
 * Sheet body that renders RatingContent. Each run builds a LaunchAction that hides the sheet and
 * calls onClose, then passes it to RatingContent together with wrapped content and onDismiss
 * callbacks, timeout, flags and modifier. Each wrapper, a MultiActionFunction around content or a
 * SwitchingCallback around onDismiss, is rebuilt and passed to sc.e0 only when sc.g returns true
 * for its source or sc.H returns a1. Otherwise the object from sc.H is reused.
 */
package app.feedback

import androidx.compose.runtime.m_2
import androidx.compose.runtime.p1_2
import androidx.compose.runtime.s_2
import app.analytics.MultiActionFunction
import composition.ComposableContent
import kotlinx.coroutines.CoroutineScope
import layout.SheetContentScope
import androidx.compose.material3.SheetState as SheetController
import serialization.SwitchingCallback

class ModalSheetContent(private val content: (Int, String) -> Unit, private val onDismiss: (Int) -> Unit, private val timeout: Long, private val flags: Int, private val modifier: ComposableContent, private val scope: CoroutineScope, private val onClose: () -> Unit, private val state: SheetController) : (SheetContentScope, m_2, Int) -> Unit {
    override fun invoke(sheet: SheetContentScope, composer: m_2, changedFlags: Int) {
        val sc = composer as s_2
        if ((changedFlags and 81) != 16 || !sc.x()) {
            // A new LaunchAction is made on every run, unlike the two wrappers below.
            val action = LaunchAction(scope, onClose, state)
            // Callback wrappers are remembered across recompositions
            sc.T(807786668)
            val d1 = content
            val g = sc.g(d1)
            var o3 = sc.H()
            val a1: p1_2 = androidx.compose.runtime.l.a
            if (g || o3 === a1) {
                o3 = MultiActionFunction(2, d1)
                sc.e0(o3)
            }
            val p = o3 as (Int, String) -> Unit
            sc.p(false)
            sc.T(807793560)
            val e = onDismiss
            val g1 = sc.g(e)
            var o4 = sc.H()
            if (g1 || o4 === a1) {
                o4 = SwitchingCallback(15, e)
                sc.e0(o4)
            }
            val l1 = o4 as (Int) -> Unit
            sc.p(false)
            val h = modifier
            RatingContent(action, p, l1, timeout, flags, h, sc, 0)
        } else sc.N()
    }
}
