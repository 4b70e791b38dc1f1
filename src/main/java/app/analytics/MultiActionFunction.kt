/*
 * Puts several unrelated two-argument callbacks behind one Function2. The kind fixed at
 * construction picks a branch of invoke, and target is cast to whatever that branch expects, so a
 * wrong pairing fails with ClassCastException only when invoked. Branches forward a status code
 * with a captured event list, decide whether a pan is allowed for a zoom state, pass an index and
 * key to a lambda, run composable content unless the composer may skip, and build bottom-sheet
 * anchors with an initial target. Kinds 0 to 3 return Unit or a Boolean; kinds 5 and above build
 * anchors.
 */
package app.analytics

import app.thumbnail.d0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b
import kotlin.NoWhenBranchMatchedException
import c0.u1_2
import com.facebook.internal.n0
import eq.a_2
import eq.i0_2
import r0.i3_2
import r0.u5
import r0.v2_2
import r0.v5_2
import s0.q0_2
import kotlin.math.abs

/**
 * Several two-argument lambdas in one class: [kind] selects the body that runs
 * and [target] is the value it captured.
 */
class MultiActionFunction(
    val kind: Int,
    val target: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Always builds kind 4; flags is ignored.
     */
    constructor(content: v2_2, flags: Int) : this(4, content)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val statusCode = p2 as Int?
                val events = target as List<*>
                n0.L(d0_2(statusCode, 16, events))
                Unit
            }
            1 -> {
                val pan = (p1 as m1.b).a
                val zoom = (p2 as Number).toFloat()
                val state = target as i0_2
                var handled = false
                // While r is false nothing is decided and the result stays false.
                if (state.r) {
                    val cached = state.y
                    val allowed: Boolean
                    // A decision already stored in y is returned as is, so the checks below run
                    // only while y is null.
                    if (cached != null) {
                        allowed = cached
                    } else {
                        // Any zoom other than exactly 1.0 allows the pan without further checks.
                        allowed = if (zoom == 1.0f) {
                            if (state.q.c() == 1.0f) {
                                false
                            } else if (state.t != a_2.NotZoomed) {
                                val transform = state.q
                                // Above 3 the pan is mostly horizontal, below 0.33 mostly vertical
                                val ratio = abs(m1.b.e(pan)) / abs(m1.b.f(pan))
                                if (ratio > 3.0f) {
                                    val horizontal = transform.d
                                    // Refused when e(pan) is negative while horizontal.e() equals
                                    // horizontal.f, or positive while it equals horizontal.g;
                                    // every other case is allowed.
                                    var result = !(m1.b.e(pan) < 0.0f) ||
                                        (horizontal.e() as Number).toFloat() != horizontal.f
                                    if (m1.b.e(pan) > 0.0f &&
                                        (horizontal.e() as Number).toFloat() == horizontal.g
                                    ) {
                                        result = false
                                    }
                                    result
                                } else if (!(ratio < 0.33)) {
                                    true
                                } else {
                                    val vertical = transform.e
                                    // Same rule on the vertical axis, using f(pan) with vertical.f
                                    // and vertical.g.
                                    var result = !(m1.b.f(pan) < 0.0f) ||
                                        (vertical.e() as Number).toFloat() != vertical.f
                                    if (m1.b.f(pan) > 0.0f &&
                                        (vertical.e() as Number).toFloat() == vertical.g
                                    ) {
                                        result = false
                                    }
                                    result
                                }
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                        state.y = allowed
                    }
                    if (allowed) {
                        handled = true
                    }
                }
                handled
            }
            2 -> {
                val index = (p1 as Number).toInt()
                val key = p2 as String
                (target as (Int, String) -> Any?).invoke(index, key)
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // Compose convention: low bits 0b10 mean no inputs changed, so when the composer
                // may skip, the whole group is skipped rather than recomposed.
                if ((flags and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as (Any?, Composer, Int) -> Any?).invoke(u1_2.a_4, composer, 0)
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                (target as v2_2).a(b.v(1), composer)
                Unit
            }
            else -> {
                // Every kind other than 0 to 4 lands here.
                val sheetSize = (p1 as c3.m_2).a
                val maxHeight = c3.a_2.g((p2 as c3.a_2).a).toFloat()
                val sheetState = target as u5
                val config = s0.i0_2()
                i3_2(maxHeight, sheetSize, sheetState).invoke(config)
                val anchorMap = config.a
                val anchors = q0_2(anchorMap)
                // Ordinal 0 keeps Hidden. Ordinals 1 and 2 prefer PartiallyExpanded, then
                // Expanded, whichever the anchors contain, and fall back to Hidden. Any other
                // ordinal throws.
                val ordinal = (sheetState.b.h.value as v5_2).ordinal
                var selected = v5_2.Hidden
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    if (anchorMap.containsKey(v5_2.PartiallyExpanded)) {
                        selected = v5_2.PartiallyExpanded
                    } else if (anchorMap.containsKey(v5_2.Expanded)) {
                        selected = v5_2.Expanded
                    }
                }
                // Returns the anchors together with the initial target value.
                Pair(anchors, selected)
            }
        }
    }
}
