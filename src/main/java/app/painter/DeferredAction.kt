/*
 * Puts several zero-argument callbacks behind one function type. kind picks a branch of invoke and
 * argument is cast to what that branch needs, so a wrong pairing throws ClassCastException at call
 * time. Branch 0 makes the redraw callback that DrawablePainter creates lazily. Kinds outside 0 to
 * 14 fall through to the last branch.
 */
package app.painter

import androidx.compose.runtime.MutableState
import app.feedback.LaunchAction
import d2.t_2
import f.e0_2
import f.l
import g2.d1_2
import popup.c0_2
import l1.z_2
import p9.h_2
import r0.d6_2
import r0.o6
import kotlinx.coroutines.cancel

/**
 * Several zero-argument lambdas in one class: [kind] selects the body that runs
 * and [argument] is the value it captured.
 */
class DeferredAction(val kind: Int, val argument: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        13 -> (argument as MutableState<*>).value as t_2
        12 -> {
            val continuation = (argument as d6_2).b
            if (continuation.v()) {
                // Dismisses only when v() reports true, but the branch returns true either way.
                continuation.e(o6.Dismissed)
            }
            true
        }
        11 -> (argument as c3.c_2).a0(125)
        10 -> ((argument as h_2).value as Number).toFloat()
        9 -> {
            val state = argument as h_2
            val reversed = (state.d as MutableState<*>).value as Boolean
            val speed = state.f as MutableState<*>
            // Example: with reversed true and f() equal to 4, a speed of 2.5 yields -2.5. With f()
            // equal to 3, it yields 2.5.
            val targetValue = if (reversed && state.f() % 2 == 0) {
                -(speed.value as Number).toFloat()
            } else {
                (speed.value as Number).toFloat()
            }
            targetValue
        }
        8 -> {
            (argument as LaunchAction).invoke()
            Unit
        }
        7 -> {
            (argument as z_2).L0()
            Unit
        }
        6 -> {
            val state = argument as c0_2
            val tooltipAnchor = c0_2.i(state)
            // True only when the anchor is non-null, its m() is true and the popup content size is
            // known.
            tooltipAnchor.takeIf { it != null && it.m() } != null &&
                state.getPopupContentSize_bOM6tXw() != null
        }
        5 -> {
            (argument as d1_2).c.cancel(null)
            Unit
        }
        // Returns the captured list unchanged; null passes through.
        4 -> argument as List<*>?
        3 -> {
            val holder = argument as f3.u_2
            val view = holder.y
            holder.resetBlock.invoke(view)
            Unit
        }
        2 -> {
            (argument as e0_2).c()
            Unit
        }
        1 -> {
            (argument as l).reportFullyDrawn()
            Unit
        }
        // Builds a new callback on every call; the Lazy in DrawablePainter makes this run once per
        // painter.
        0 -> (argument as DrawablePainter).let { PainterDrawableCallback(it) }
        14 -> {
            val workManager = argument as m8.u_2
            val database = workManager.c
            database.o(o5.f_2(database, 11, workManager))
            Unit
        }
        else -> {
            val scope = argument as yp.h_2
            aq.s0_2.d(scope, scope.k)
        }
    }
}
