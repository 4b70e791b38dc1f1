/*
 * Draws a count as text inside a badge; kind 0 and every other kind differ only in the third
 * argument and the two flag integers passed to b7_2.b. Each branch takes the composer and the
 * changed flags from the second and third invoke arguments, then either draws the text or calls
 * N().
 */
package app.onboarding

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2

import c0.t1_2

import r0.b7_2

class BadgeText(
    private val count: Int,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val it = o1 as t1_2
                val composer = o2 as m_2
                val changedParams = (o3 as Number).toInt()
                // With changedParams 16 the mask gives 16, so x() decides whether to draw; with 17
                // the mask gives 17 and the text is drawn without asking x().
                if ((changedParams and 17) != 16 || !(composer as s_2).x()) {
                    b7_2.b(this.count.toString(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else {
                    (composer as s_2).N()
                }
                return Unit
            }

            else -> {
                val it = o1 as t1_2
                val composer = o2 as m_2
                val changedParams = (o3 as Number).toInt()
                if ((changedParams and 17) != 16 || !(composer as s_2).x()) {
                    b7_2.b(this.count.toString(), null, n1.q_2.e, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                } else {
                    (composer as s_2).N()
                }
                return Unit
            }
        }
    }
}
