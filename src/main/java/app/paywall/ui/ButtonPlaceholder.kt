/*
 * Takes a scope, a composer and an int of flags, makes at most one call on the composer when the
 * flags and s.x() allow it, and returns Unit.
 */
package app.paywall.ui

import androidx.compose.runtime.s_2
import c0.t1_2

object ButtonPlaceholder : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as t1_2
        val composer = p2 as androidx.compose.runtime.m_2
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 0x10) {
            val s = composer as s_2
            if (s.x()) {
                s.N()
            }
        }
        return Unit
    }
}
