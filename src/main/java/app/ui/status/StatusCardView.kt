/*
 * Builds a status card out of an outer node and a second node nested inside it. The outer node
 * gets the caller's modifier combined with fillModifier, and the inner one gets columnMeasure.
 * Inside, q0_2.a shows title and statusItems through FlowRowTags. It is followed by o0.a_2.g with
 * buttonText and action when showAction is true, or by y1_2.m with a 44.0f size otherwise.
 * Argument changes are first folded into a dirty mask, and when that mask and x() allow it, N()
 * replaces the whole body. Afterwards a non-null scope from r() stores an InputLambda holding
 * every argument.
 */
package app.ui.status

import androidx.compose.runtime.f2_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.u3_2
import androidx.compose.runtime.x1_2

import kotlin.Function0 as a_2

import c0.q0_2
import c0.q_2
import c0.r1_2
import c0.s1_2
import c0.u1_2

import d2.k0_2

import f2.h_2
import f2.i_2
import f2.j_2

import g1.o_2
import g1.p_2

import qf.y1_2

import r0.c1_2
import r0.e1_2

/**
 * changed holds two bits per parameter, in the order title, statusItems, buttonText, showAction,
 * action, modifier, at shifts 1, 4, 7, 10, 13 and 16. Any slot left at zero is filled below from
 * g, i or h on impl, taking the higher bit of the pair when that call returns true.
 */
fun StatusCard(
    title: String,
    statusItems: po.c_2,
    buttonText: String,
    showAction: Boolean,
    action: a_2,
    modifier: p_2,
    composer: m_2,
    changed: Int
) {
    val impl = composer as s_2
    impl.V(-797709463)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (impl.g(title)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (impl.i(statusItems)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (impl.g(buttonText)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (impl.h(showAction)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (impl.i(action)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (impl.g(modifier)) 131072 else 65536
    }
    // Example: if all six calls return false, dirty is 2+16+128+1024+8192+65536 = 74898. Bit 0 is
    // clear, so the test passes and, if x() is true, only N() runs.
    if ((0x12493 and dirty) == 74898 && impl.x()) {
        impl.N()
    } else {
        val fillModifier = androidx.compose.foundation.layout.c_2.a
        // The outer node receives modifierFilled, not the raw modifier, while the inner node
        // receives fillModifier alone.
        val modifierFilled = modifier.i(fillModifier)
        val measurePolicy: k0_2 = q_2.e(g1.c_2.f, false)
        val compositeKeyHash = impl.P
        val compositionLocals: x1_2 = impl.m()
        val modifierApplied: p_2 = g1.s_2.d(impl, modifierFilled)
        val constructor: i_2 = j_2.b
        impl.X()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.h0()
        }
        val setMeasurePolicy: h_2 = j_2.f
        androidx.compose.runtime.b.s(impl, setMeasurePolicy, measurePolicy)
        val setDensity: h_2 = j_2.e
        androidx.compose.runtime.b.s(impl, setDensity, compositionLocals)
        val setCompositeKeyHash: h_2 = j_2.g
        if (impl.O || impl.H() != compositeKeyHash) {
            unnamed.MiscUtils.composeWithKey(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier: h_2 = j_2.d
        androidx.compose.runtime.b.s(impl, setModifier, modifierApplied)
        val columnScope = o_2.a
        val alignment = g1.c_2.k
        // The inner node reuses constructor and the same setter keys as the outer node, and
        // differs only in its measure policy, key hash, locals and modifier.
        val columnMeasure: s1_2 = r1_2.a(c0.j_2.a, alignment, impl, 48)
        val innerIndex = impl.P
        val innerLocals: x1_2 = impl.m()
        val innerModifier: p_2 = g1.s_2.d(impl, fillModifier)
        impl.X()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.h0()
        }
        androidx.compose.runtime.b.s(impl, setMeasurePolicy, columnMeasure)
        androidx.compose.runtime.b.s(impl, setDensity, innerLocals)
        if (impl.O || impl.H() != innerIndex) {
            unnamed.MiscUtils.composeWithKey(innerIndex, impl, innerIndex, setCompositeKeyHash)
        }
        androidx.compose.runtime.b.s(impl, setModifier, innerModifier)
        // FlowRowTags(title, statusItems) is wrapped by b1.j_2.d under key -18578310 and becomes
        // the content of q0_2.a.
        q0_2.a(
            androidx.compose.foundation.layout.a_2.k(u1_2.a_4.a(columnScope), 0.0f, 0.0f, 8.0f, 0.0f, 11),
            null,
            null,
            0,
            0,
            null,
            b1.j_2.d(-18578310, FlowRowTags(title, statusItems), impl),
            impl,
            1572864
        )
        // Each branch opens with its own T key, so the two alternatives never share an entry.
        if (showAction) {
            impl.T(-1574491180)
            val colors: u3_2 = e1_2.a
            val contentColor = (impl.k(colors) as c1_2).a
            // The flag moves the buttonText bits from shift 7 down to shift 1 and the action bits
            // from shift 13 down to shift 4. For example, 256 for buttonText gives 4 and 16384 for
            // action gives 32, so the flag is 36.
            o0.a_2.g(
                buttonText,
                action,
                null,
                (impl.k(colors) as c1_2).n,
                contentColor,
                impl,
                ((dirty shr 9) and 0x70) or ((dirty shr 6) and 14)
            )
            impl.p(false)
        } else {
            impl.T(-1574202353)
            y1_2.m(impl, androidx.compose.foundation.layout.c_2.c(columnScope, 44.0f))
            impl.p(false)
        }
        // One p(true) for each of the two X() calls, inner first.
        impl.p(true)
        impl.p(true)
    }
    // InputLambda receives the original changed, not dirty, together with all six arguments.
    val scope: f2_2? = impl.r()
    if (scope != null) {
        scope.d = InputLambda(title, statusItems, buttonText, showAction, action, modifier, changed)
    }
}
