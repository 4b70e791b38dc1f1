/*
 * Emits one of five fixed labels by calling b7_2.b, with kind choosing which one. Every branch
 * first casts scope to t1_2, composer to m_2 and changed to Number, so an argument of the wrong
 * type throws ClassCastException. After the changed-bits check, a branch either calls N() or
 * passes its label and default arguments to b7_2.b. Kinds 0 to 3 take their label from a.a_2.P
 * with a resource id, while the last branch passes a fixed English string.
 */
package app.gallery.ui

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import c0.t1_2
import ee.evralor.security.R
import r0.b7_2

class DialogButtonContent(val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * There are five shared instances, one per kind; kind 4, and any value outside 0 to 3, reaches
     * the terms branch.
     */
    companion object {
        val okTextButton = DialogButtonContent(0)
        val cancelTextButton = DialogButtonContent(1)
        val confirmButton = DialogButtonContent(2)
        val cancelButton = DialogButtonContent(3)
        val termsButton = DialogButtonContent(4)
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                scope as t1_2
                composer as m_2
                val intValue = (changed as Number).toInt()
                // x() is only consulted when changed masked with 0x11 equals exactly 16: changed
                // 16 gives 16 and may call N(), while changed 17 gives 17 and always calls b7_2.b.
                if ((intValue and 0x11) == 16 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    b7_2.b(a.a_2.P(R.string.ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            1 -> {
                scope as t1_2
                composer as m_2
                val intValue = (changed as Number).toInt()
                if ((intValue and 0x11) == 16 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    // This branch uses the platform android.R.string.cancel, while kind 3 uses the
                    // app's own R.string.cancel.
                    b7_2.b(a.a_2.P(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            2 -> {
                scope as t1_2
                composer as m_2
                val intValue = (changed as Number).toInt()
                if ((intValue and 0x11) == 16 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    b7_2.b(a.a_2.P(R.string.confirm, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            3 -> {
                scope as t1_2
                composer as m_2
                val intValue = (changed as Number).toInt()
                if ((intValue and 0x11) == 16 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    b7_2.b(a.a_2.P(R.string.cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                scope as t1_2
                composer as m_2
                val intValue = (changed as Number).toInt()
                if ((intValue and 0x11) == 16 && (composer as s_2).x()) {
                    (composer as s_2).N()
                } else {
                    // This call also passes b3.l.c, with trailing int arguments that differ from
                    // the other branches.
                    b7_2.b("Read Terms of Service", null, 0L, 0L, null, 0L, b3.l.c, null, 0L, 0, false, 0, 0, null, composer, 100663302, 0, 130814)
                }
            }
        }
        return Unit
    }
}
