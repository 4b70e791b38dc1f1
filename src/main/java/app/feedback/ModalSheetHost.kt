/*
 * Passes its stored callbacks, modifier, tint and rating straight to RatingDialog, with the value
 * of androidx.compose.runtime.b.v(3073) as the last argument.
 */
package app.feedback

import androidx.compose.runtime.m_2
import composition.ComposableContent

class ModalSheetHost(private val onDismiss: () -> Unit, private val content: (Int, String) -> Unit, private val onSelected: (Int) -> Unit, private val modifier: ComposableContent, private val tint: Long, private val rating: Int, changed: Int) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, flags: Int) {
        val bits = androidx.compose.runtime.b.v(3073)

        val f = onSelected
        val g = modifier
        RatingDialog(onDismiss, content, f, g, tint, rating, composer, bits)
    }
}
