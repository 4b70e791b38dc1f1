package app.ui.sort

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.runtime.f2_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.x1_2
import c0.r1_2
import c0.s1_2
import com.google.android.gms.internal.gtm.u1_2
import d2.k0_2
import ee.evralor.security.R
import g1.o_2
import g1.p_2
import n1.p0
import n1.q_2
import q2.z0_2
import qf.y1_2
import r0.b7_2
import r0.c2_2
import r0.v7_2
import r0.w7_2
import t1.h0_2
import app.theme2.ColorTokens
import unnamed.ComposeOutlines
import zh.u_2

/**
 * Draws a bordered, rounded box holding a row of sort icon, the sortBy label and a down arrow. A
 * tap anywhere on the box calls expanded.
 */
fun SortDropdown(sortBy: String, expanded: () -> Unit, composer: m_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.V(1708409865)
    // Bit 4 means sortBy differs from the last composition and 2 means it is the same. The result
    // is merged into the caller's flags.
    val dirty = changed or (if (composerImpl.g(sortBy)) 4 else 2)
    // The body is skipped only when sortBy is unchanged and the composer allows skipping.
    if ((dirty and 0x13) == 18 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val modifier = o_2.a
        val padding = 10f
        val paddedModifier: p_2 = androidx.compose.foundation.layout.a_2.h(modifier, padding)
        val borderColor = q_2.c
        val cornerRadius = 15f
        h0.e_2.a
        val shape = h0.d_2(h0.b(cornerRadius), h0.b(cornerRadius), h0.b(cornerRadius), h0.b(cornerRadius))
        val borderBrush = p0(borderColor)
        // The border is chained after the 10 padding, so the padding lies outside the 1-wide
        // border with 15 corners.
        val clickableModifier: p_2 = androidx.compose.foundation.a_2.d(
            7, expanded, paddedModifier.i(BorderModifierNodeElement(1f, borderBrush, shape)), null, false
        )

        // Outer box node
        val boxPolicy: k0_2 = c0.q_2.e(g1.c_2.a, false)
        val boxKeyHash = composerImpl.P
        val boxLocals: x1_2 = composerImpl.m()
        val boxModifier: p_2 = g1.s_2.d(composerImpl, clickableModifier)
        val nodeFactory = f2.j_2.b
        composerImpl.X()
        // O is true while inserting new content, so a node is created. Otherwise the existing node
        // is reused.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = f2.j_2.f
        androidx.compose.runtime.b.s(composerImpl, setMeasurePolicy, boxPolicy)
        val setLocals = f2.j_2.e
        androidx.compose.runtime.b.s(composerImpl, setLocals, boxLocals)
        val setKeyHash = f2.j_2.g
        // The key hash is written on insert, or when the stored value no longer matches.
        if (composerImpl.O || composerImpl.H() != boxKeyHash) {
            ComposeOutlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = f2.j_2.d
        androidx.compose.runtime.b.s(composerImpl, setModifier, boxModifier)

        // Inner row node
        val rowModifier: p_2 = androidx.compose.foundation.layout.a_2.i(modifier, padding, padding)
        val rowPolicy: s1_2 = r1_2.a(c0.j_2.f, g1.c_2.k, composerImpl, 54)
        val rowKeyHash = composerImpl.P
        val rowLocals: x1_2 = composerImpl.m()
        val rowMaterialized: p_2 = g1.s_2.d(composerImpl, rowModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b.s(composerImpl, setMeasurePolicy, rowPolicy)
        androidx.compose.runtime.b.s(composerImpl, setLocals, rowLocals)
        if (composerImpl.O || composerImpl.H() != rowKeyHash) {
            ComposeOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        androidx.compose.runtime.b.s(composerImpl, setModifier, rowMaterialized)

        o0.d_2.b(
            u_2.M(R.drawable.ic_sort, composerImpl), "", androidx.compose.foundation.layout.c_2.i(modifier, 20f), null, null,
            0.0f, null, composerImpl, 432, 120
        )
        val spacing = 8f
        y1_2.m(composerImpl, androidx.compose.foundation.layout.c_2.m(modifier, spacing))
        val textStyle: z0_2 = z0_2.a(
            (composerImpl.k(w7_2.a) as v7_2).m, ColorTokens.sortLabel, 0L, null, null, 0L, 0L, null, 16777214
        )
        // Masking with 0xe passes on only sortBy's change bits.
        b7_2.b(sortBy, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, dirty and 0xe, 0, 65534)
        y1_2.m(composerImpl, androidx.compose.foundation.layout.c_2.m(modifier, spacing))

        // Cached KeyboardArrowDown vector, built on first use
        var arrowDown: t1.f_2? = u1_2.f
        // The arrow vector is built once, kept in u1_2.f and reused by every later call.
        if (arrowDown == null) {
            val builder = t1.e_2("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            h0_2.a
            val fill = p0(q_2.b)
            val path = ArrayList<Any>(32)
            // This traces a chevron in a 24x24 viewport and closes the path.
            path.add(t1.n_2(7.41f, 8.59f))
            path.add(t1.m_2(12.0f, 13.17f))
            path.add(t1.u_2(4.59f, -4.58f))
            path.add(t1.m_2(18.0f, 10.0f))
            path.add(t1.u_2(-6.0f, 6.0f))
            path.add(t1.u_2(-6.0f, -6.0f))
            path.add(t1.u_2(1.41f, -1.41f))
            path.add(t1.j_2.c)
            t1.e_2.a(builder, path, fill, 1.0f, 2, 1.0f)
            arrowDown = builder.b()
            u1_2.f = arrowDown
        }
        val arrowTint = q_2.b
        c2_2.b(arrowDown, null, androidx.compose.foundation.layout.c_2.i(modifier, 24f), arrowTint, composerImpl, 3504, 0)
        // These two calls close the row node and then the box node. They must match the two X()
        // starts.
        composerImpl.p(true)
        composerImpl.p(true)
    }
    // A restart scope exists only when recomposition may be needed. RestartLambda reruns this with
    // the same arguments.
    val scope: f2_2? = composerImpl.r()
    if (scope != null) {
        scope.d = RestartLambda(sortBy, expanded, changed, 0)
    }
}
