/*
 * Provides three parameterless composable bodies selected by kind: an icon, the app_size string
 * and the last_time_used string. The companion holds one shared instance per kind, so callers
 * reuse these objects instead of allocating new ones.
 */
package app.ui.sort

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import ee.evralor.security.R
import n1.q_2
import r0.b7_2
import r0.c2_2

class StatLabelLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as m_2
                // When the low two bits of the flags equal 2 and x() returns true, only N() runs
                // and nothing is drawn; the other branches repeat this test.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    composer.N()
                } else {
                    c2_2.b(kotlin.jvm.internal.m_2.l(), "", null, q_2.d, composer, 3120, 4)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    composer.N()
                } else {
                    b7_2.b(
                        a.a_2.P(R.string.app_size, composer), null, 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as s_2).x()) {
                    composer.N()
                } else {
                    // Every kind other than 0 and 1 draws the last_time_used string.
                    b7_2.b(
                        a.a_2.P(R.string.last_time_used, composer), null, 0L, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val ZERO = StatLabelLambda(0)
        @JvmField
        val ONE = StatLabelLambda(1)
        @JvmField
        val TWO = StatLabelLambda(2)
    }
}
