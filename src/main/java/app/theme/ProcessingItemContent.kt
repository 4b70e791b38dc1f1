package app.theme

import androidx.compose.runtime.s_2

import breach.BreachStatus
import breach.EmailWithBreaches

import c0.j_2
import c0.y_2

import g1.o_2

import r0.c1_2
import r0.e1_2
import r0.e5_2
import r0.p5_2
import r0.q5_2

import scanresult.ScanResultItem

import unnamed.MiscUtils

// List item with the scan result and, while it is processing, a progress indicator
class ProcessingItemContent(val state: EmailWithBreaches) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as s_2
        val changed = (p3 as Number).toInt()
        // (changed and 0x11) == 16 holds only when bit 4 is set and bit 0 is clear, e.g. 16 or 48,
        // not 17.
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            val modifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, 16f)
            val componentScreenKt3 = y_2.a(j_2.c, g1.c_2.m, composer, 0)
            val componentScreenKt2 = composer.P
            val helpers = composer.m()
            val composerKt = g1.s_2.d(composer, modifier)
            val lambda = f2.j_2.b
            composer.X()
            if (composer.O) {
                composer.l(lambda)
            } else {
                composer.h0()
            }
            androidx.compose.runtime.b.s(composer, f2.j_2.f, componentScreenKt3)
            androidx.compose.runtime.b.s(composer, f2.j_2.e, helpers)
            val obj2 = f2.j_2.g
            // The key hash is written only when composer.O is set or composer.H() differs from
            // componentScreenKt2.
            if (composer.O || composer.H() != componentScreenKt2) {
                MiscUtils.setCompositeKeyHash(componentScreenKt2, composer, componentScreenKt2, obj2)
            }
            androidx.compose.runtime.b.s(composer, f2.j_2.d, composerKt)
            // The result item is always shown, whatever the status.
            ScanResultItem(state, null, true, composer, 432, 0)
            composer.T(898698513)
            // The progress indicator appears only for PROCESSING; every other status shows just
            // the result item.
            if (state.emailCheck.status == BreachStatus.PROCESSING) {
                val shape = (composer.k(q5_2.a) as p5_2).c
                val progressStyle = e5_2.j(62, 1)
                val progressColors = e5_2.i(n1.q_2.e, (composer.k(e1_2.a) as c1_2).q, composer, 6, 12)
                e5_2.c(
                    androidx.compose.foundation.layout.a_2.j(o_2.a, 0f, 8f, 1),
                    shape,
                    progressColors,
                    progressStyle,
                    ThemeConstants.themeState,
                    composer,
                    196614,
                    16
                )
            }
            composer.p(false)
            composer.p(true)
        }
        return Unit
    }
}
