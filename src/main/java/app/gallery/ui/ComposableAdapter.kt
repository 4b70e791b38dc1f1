/*
 * Dispatches one call by kind to one of three functions, passing onClick, content, p1 cast to m_2,
 * and changedBits with its lowest bit forced on (6 becomes 7) before androidx.compose.runtime.b.v;
 * p2 must be an Int, but its value is ignored.
 */
package app.gallery.ui

import androidx.compose.runtime.m_2

class ComposableAdapter(
    val onClick: () -> Unit,
    val content: () -> Unit,
    val changedBits: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as m_2
        p2 as Int
        // Every kind other than 0 and 1, such as 2 or -1, reaches oq.k_2.F.
        when (kind) {
            0 -> {
                val updatedChanged = androidx.compose.runtime.b.v(changedBits or 1)
                kotlin.jvm.internal.m_2.d(onClick, content, composer, updatedChanged)
            }

            1 -> {
                val updatedChanged = androidx.compose.runtime.b.v(changedBits or 1)
                zd.a_2.d(onClick, content, composer, updatedChanged)
            }

            else -> {
                val updatedChanged = androidx.compose.runtime.b.v(changedBits or 1)
                oq.k_2.F(onClick, content, composer, updatedChanged)
            }
        }
        return Unit
    }
}
