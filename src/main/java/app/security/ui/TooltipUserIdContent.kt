/*
 * Supplies two composable bodies around a user ID, picked by variant. A variant of 0 builds the
 * tooltip body through yq.a_2.d with a TextComposable for userId; any other value draws the text
 * User ID: followed by userId. Both branches return Unit.
 */
package app.security.ui

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2

import r0.b7_2
import r0.c1_2
import r0.e1_2
import r0.m7_2

class TooltipUserIdContent(@JvmField val userId: String, @JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                // Tooltip body
                val scope = p1 as m7_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                val colorLocal = e1_2.a
                // changed and 0xe keeps bits 1 to 3, and then 0x6000000 is added, so changed =
                // 0x13 gives 0x6000002. Unlike the other branch, this one never takes the skip
                // path.
                yq.a_2.d(
                    scope,
                    null,
                    0L,
                    null,
                    0L,
                    ((composer as s_2).k(colorLocal) as c1_2).h,
                    0f,
                    0f,
                    b1.j_2.d(1439654416, TextComposable(userId, 0), composer),
                    composer,
                    changed and 0xe or 0x6000000
                )
            }
            else -> {
                // Text button label
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as s_2).x()) {
                    composer.N()
                } else {
                    b7_2.b("User ID: " + userId, androidx.compose.foundation.layout.a_2.j(g1.o_2.a, 0f, 8f, 1), 0L, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068)
                }
            }
        }
        return Unit
    }
}
