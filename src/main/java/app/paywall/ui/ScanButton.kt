/*
 * Content lambda for a button. While enabled is true it shows only a progress indicator. Otherwise
 * it lays out label text with an optional icon. hasTint and tint choose the text colour. fullWidth
 * decides whether the text keeps the plain modifier or one wrapped by rowScope. A non-null icon
 * adds a 24f spacer before the text and the icon itself after it, which keeps the label centred.
 */
package app.paywall.ui

import androidx.compose.runtime.s_2
import app.util.ComposeHelpers
import c0.r1_2
import c0.t1_2
import c0.u1_2
import q2.z0_2
import qf.y1_2
import r0.b7_2
import r0.c2_2
import r0.v7_2
import r0.w7_2
import r0.z4_2

class ScanButton(
    val enabled: Boolean,
    val icon: t1.f_2?,
    val hasTint: Boolean,
    val tint: n1.q_2?,
    val fullWidth: Boolean,
    val label: String,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(inv0: Any?, p1: Any?, p2: Any?): Any? {
        val it = inv0 as t1_2
        val composer = p1 as androidx.compose.runtime.m_2
        val changed = (p2 as Number).toInt()
        // With the 0x11 bits of changed equal to 0x10 and s.x() returning true, the body calls
        // s.N() and returns before emitting anything.
        if ((changed and 0x11) == 0x10 && (composer as s_2).x()) {
            composer.N()
            return Unit
        }
        // enabled picks the progress branch, not the label branch. Each branch opens with s.T and
        // its own integer key.
        if (enabled) {
            // Progress indicator instead of the button content
            val s = composer as s_2
            s.T(-1110084096)
            z4_2.a(null, 0L, 0f, 0L, 0, s, 0, 31)
            s.p(false)
        } else {
            val s = composer as s_2
            s.T(-1109994351)
            val center = g1.c_2.k
            val modifier = g1.o_2.a
            // The layout uses c0.j_2.a with the centre alignment. Its measure policy, local map
            // and materialized modifier are each passed to androidx.compose.runtime.b.s with a
            // different f2.j_2 field.
            val measurePolicy = r1_2.a(c0.j_2.a, center, s, 0x30)
            val compositeKeyHash = s.P
            val localMap = s.m()
            val materializedModifier = g1.s_2.d(s, modifier)
            val constructor = f2.j_2.b
            s.X()
            if (s.O) {
                s.l(constructor)
            } else {
                s.h0()
            }
            androidx.compose.runtime.b.s(s, f2.j_2.f, measurePolicy)
            androidx.compose.runtime.b.s(s, f2.j_2.e, localMap)
            val setCompositeKeyHash = f2.j_2.g
            // The key hash is written only when s.O is true or s.H() differs from the hash
            // captured above. Otherwise this step is skipped.
            if (s.O || s.H() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, s, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.b.s(s, f2.j_2.d, materializedModifier)
            val rowScope = u1_2.a_4
            s.T(1257215129)
            // Leading spacer balances the trailing icon
            if (icon != null) {
                val spacerModifier = androidx.compose.foundation.layout.c_2.m(modifier, 24f)
                y1_2.m(s, spacerModifier)
            }
            s.p(false)
            val typography = (s.k(w7_2.a) as v7_2).m
            // hasTint with a null tint falls back to n1.q_2.e. Without hasTint, tint is ignored
            // and n1.q_2.c is used.
            val color = if (hasTint) {
                tint?.a ?: n1.q_2.e
            } else {
                n1.q_2.c
            }
            // The style starts from the typography read through w7_2.a, with color and a.a_2.z(14)
            // laid over it.
            val textStyle = z0_2.a(typography, color, a.a_2.z(14), null, null, 0L, 0L, null, 0xfffffc)
            // fullWidth false wraps the modifier through rowScope.a. fullWidth true passes the
            // plain modifier unchanged.
            val buttonModifier = if (fullWidth) modifier else rowScope.a(modifier)
            val textAlign = b3.k_2(3)
            // Apart from label, buttonModifier, textAlign and textStyle, every argument is a fixed
            // literal, so only these four vary between buttons.
            b7_2.b(
                label,
                buttonModifier,
                0L,
                0L,
                null,
                0L,
                null,
                textAlign,
                0L,
                0,
                true,
                2,
                0,
                textStyle,
                s,
                0,
                3456,
                52732,
            )
            s.T(1257236113)
            // icon is checked both before and after the text. A null icon therefore drops both the
            // spacer and the icon, and the text is left alone in the layout.
            if (icon != null) {
                val iconModifier = androidx.compose.foundation.layout.a_2.k(modifier, 8f, 0f, 0f, 0f, 14)
                c2_2.b(icon, null, iconModifier, 0L, s, 0x1b0, 8)
            }
            s.p(false)
            s.p(true)
            s.p(false)
        }
        return Unit
    }
}
