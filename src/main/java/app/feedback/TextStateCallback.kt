package app.feedback

import androidx.compose.runtime.n1_2
import androidx.compose.ui.text.input.TextFieldValue

class TextStateCallback(private val textState: n1_2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        // Kind 0 expects a String and any other kind a TextFieldValue. A mismatched argument
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val s = p as String
                val n = textState
                n.value = s
                val value = n.value as String
            }

            else -> {
                val t = p as TextFieldValue
                textState.value = t
            }
        }
    }
}
