/*
 * Wraps DialogContent after the same changed-bits check used by the button labels. It calls
 * so.h_2.a with the full-width modifier padded by 8f, and with b1.j_2.d under a fixed key around a
 * new DialogContent. That DialogContent gets all fourteen fields, unchanged and in the same order.
 */
package app.gallery.ui

import androidx.compose.runtime.m_2
import androidx.compose.runtime.MutableState as n1_2
import androidx.compose.runtime.s_2
import app.overscroll.y1_2

class DialogCard(
    val customContent: ((m_2, Int) -> Unit)?,
    val icon: t1.f_2?,
    val title: String,
    val onDismiss: () -> Unit,
    val extra: y1_2,
    val message: String?,
    val subtitle: String?,
    val checkboxText: String?,
    val checked: n1_2<Boolean>,
    val negativeText: String?,
    val positiveText: String?,
    val onPositive: (Boolean) -> Unit,
    val positiveColor: n1.q_2,
    val onNegative: (() -> Unit)?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        scope as c0.b0_2
        composer as m_2
        val intValue = (changed as Number).toInt()
        // scope is cast to c0.b0_2 only as a type check and is not used otherwise; with changed
        // masked by 0x11 equal to 16 and x() true, N() replaces the whole body.
        if ((intValue and 0x11) == 16 && (composer as s_2).x()) {
            (composer as s_2).N()
        } else {
            so.h_2.a(
                androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.a, 8f), null,
                b1.j_2.d(
                    2084623885, DialogContent(
                        customContent, icon, title, onDismiss, extra, message, subtitle, checkboxText, checked,
                        negativeText, positiveText, onPositive, positiveColor, onNegative
                    ), composer
                ), composer, 3078
            )
        }
        return Unit
    }
}
