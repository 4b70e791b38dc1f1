/*
 * A Kotlin Function3 whose invoke takes a scope, a composer and a changed bitmask, and emits a
 * header text followed by one text per StatusItem. The header goes to b7_2.b with fillModifier and
 * the style h read through impl.k(w7_2.a). Then a node is opened and given measurePolicy, the
 * composition locals, the key hash and modifierApplied. Each element of items becomes its own
 * b7_2.b call inside that node, styled with l from the same source and colored by item.color.
 * StatusCard builds an instance from its title and statusItems.
 */
package app.ui.status

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.u3_2
import androidx.compose.runtime.x1_2

import kotlin.Function3 as q_2

import c0.a0_2
import c0.j_2
import c0.y_2

import f2.h_2
import f2.i_2

import g1.p_2

import no.d0_2

import app.collections.readonly.o_2

import q2.z0_2

import r0.b7_2
import r0.v7_2
import r0.w7_2

class FlowRowTags(
    val text: String,
    val items: po.c_2
) : q_2<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as m_2
        val intValue = (changedArg as Number).toInt()
        // Only bits 0 and 4 of changedArg are tested. A value of 16 passes, while 17 or 0 fails
        // and forces the else branch. A pass also needs x() to return true, and then only N() runs
        // and nothing is emitted.
        if ((intValue and 0x11) == 16 && (composer as s_2).x()) {
            composer.N()
        } else {
            val typographyKey: u3_2 = w7_2.a
            val impl = composer as s_2
            val textStyle: z0_2 = (impl.k(typographyKey) as v7_2).h
            val fillModifier = androidx.compose.foundation.layout.c_2.a
            b7_2.b(
                text,
                fillModifier,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                textStyle,
                composer,
                48,
                3072,
                57340
            )

            // measurePolicy is built from j_2.c and g1.c_2.m and is written into the node after
            // the O check below.
            val measurePolicy: a0_2 = y_2.a(
                j_2.c,
                g1.c_2.m,
                composer,
                0
            )
            val compositeKeyHash = impl.P
            val compositionLocals: x1_2 = impl.m()
            val modifierApplied: p_2 = g1.s_2.d(composer, fillModifier)
            val constructor: i_2 = f2.j_2.b

            impl.X()
            // O picks how the node is opened: when it is true, l receives constructor; otherwise
            // h0() runs. The setters that follow run in both cases.
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.h0()
            }

            androidx.compose.runtime.b.s(composer, f2.j_2.f, measurePolicy)
            androidx.compose.runtime.b.s(composer, f2.j_2.e, compositionLocals)

            val setCompositeKeyHash: h_2 = f2.j_2.g
            // composeWithKey runs only when O is set or H() no longer equals compositeKeyHash, so
            // a matching H() skips the call.
            if (impl.O || impl.H() != compositeKeyHash) {
                unnamed.MiscUtils.composeWithKey(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
            }

            androidx.compose.runtime.b.s(composer, f2.j_2.d, modifierApplied)

            impl.T(-845169663)

            // index trails nextIndex by one, so inside the body it is the zero-based position of
            // next.
            val iterator = items.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val next = iterator.next()
                val nextIndex = index + 1
                // index turns negative only after Int overflow, that is, past Int.MAX_VALUE
                // elements. Then o_2.L() runs and a NullPointerException is thrown.
                if (index < 0) {
                    o_2.L()
                    throw NullPointerException()
                }

                // Every element must be a StatusItem, because any other type makes this cast throw
                // ClassCastException.
                val item = next as StatusItem
                val itemText = item.text
                val bodyKey = w7_2.a
                val bodyTextStyle: z0_2 = (impl.k(bodyKey) as v7_2).l
                // If items.a() returns 3, indices 0 and 1 get a_2.k(plainModifier, 0, 0, 0, 4.0f,
                // 7) and index 2 gets plainModifier unchanged.
                val plainModifier = g1.o_2.a

                // every item except the last gets bottom padding
                b7_2.b(
                    itemText,
                    if (index < items.a() - 1)
                        androidx.compose.foundation.layout.a_2.k(plainModifier, 0.0f, 0.0f, 0.0f, 4.0f, 7)
                    else
                        plainModifier,
                    item.color,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    bodyTextStyle,
                    composer,
                    0,
                    0,
                    65528
                )

                index = nextIndex
            }

            // These two calls pair with the T(-845169663) and X() made earlier in this branch.
            // StatusCard keeps the same pattern, where each T and each X is later followed by one
            // p call.
            impl.p(false)
            impl.p(true)
        }
        // Both the skip branch and the emitting branch return d0_2.a.
        return d0_2.a
    }
}
