/*
 * A lambda that takes a composer and changed flags. When the low two flag bits equal 2 and x() is
 * true, it calls N(). Otherwise it makes one c2_2.b call with an empty string and q_2.d.
 */
package ui.actions

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import n1.q_2
import r0.c2_2

// Content of the close button: an icon without a content description.
object TimeRangePickerPreview : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as m_2
        val changed = (p2 as Number).toInt()
        if ((changed and 3) == 2 && (composer as s_2).x()) {
            (composer as s_2).N()
        } else {
            c2_2.b(kotlin.jvm.internal.m_2.l(), "", null, q_2.d, composer, 3120, 4)
        }
        return Unit
    }
}
