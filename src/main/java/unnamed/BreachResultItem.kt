/*
 * Draws one row of a breach list: the index argument picks an entry from items, which r2_2.b draws
 * as a Breach. Nothing is drawn while the list is null.
 */
package unnamed

import androidx.compose.runtime.m_2
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.s_2

import com.google.android.gms.internal.gtm.r2_2

import model.Breach

import no.d0_2

class BreachResultItem(
    @JvmField val items: n1_2
) : Function4 {

    override fun h(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as m_2
        val mask = (p4 as Number).toInt()

        val dirtyMask = if ((mask and 0x30) == 0) {
            mask or (if ((composer as s_2).e(index)) 32 else 16)
        } else {
            mask
        }

        // The row is skipped only when bits 128 and 16 are set, bit 1 is clear and x() is true.
        // For example, mask 128 with e false becomes 144.
        if ((dirtyMask and 0x91) == 144 && (composer as s_2).x()) {
            composer.N()
        } else {
            val list = items.value as List<*>?
            if (list != null) {
                r2_2.b(list[index] as Breach, composer, 0)
            }
        }

        return d0_2.a
    }
}
