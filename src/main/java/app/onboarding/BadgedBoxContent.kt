/*
 * Supplies badge content that shows a count only when it is positive, wrapping a BadgeText of the
 * same count in a lambda built by b1.j_2.d and handing it to d0_2.a. Kind 0 passes
 * ColorTokens.badgeBackground and BadgeText kind 0, while every other kind passes 0L, BadgeText
 * kind 1 and different flags.
 */
package app.onboarding

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2

import app.theme2.ColorTokens

import r0.d0_2

class BadgedBoxContent(
    private val count: Int,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val badge = o1 as c0.u_2
                val composer = o2 as m_2
                val changedParams = (o3 as Number).toInt()
                // The changed-flags test is the same as in BadgeText: mask 17 must equal 16 and
                // x() must be true before N() is called instead of drawing.
                if ((changedParams and 17) != 16 || !(composer as s_2).x()) {
                    // Badge only when there is something to count
                    if (this.count > 0) {
                        d0_2.a(null, ColorTokens.badgeBackground, n1.q_2.e, b1.j_2.d(1458465748, BadgeText(this.count, 0), composer), composer, 3504, 1)
                    }
                } else {
                    (composer as s_2).N()
                }
                return Unit
            }

            else -> {
                val badge = o1 as c0.u_2
                val composer = o2 as m_2
                val changedParams = (o3 as Number).toInt()
                if ((changedParams and 17) != 16 || !(composer as s_2).x()) {
                    // A count of 0 or -3 fails this test and leaves the slot empty; 1 or more
                    // builds BadgeText(count, 1) under key 1593914993.
                    if (this.count > 0) {
                        d0_2.a(null, 0L, n1.q_2.e, b1.j_2.d(1593914993, BadgeText(this.count, 1), composer), composer, 3456, 3)
                    }
                } else {
                    (composer as s_2).N()
                }
                return Unit
            }
        }
    }
}
