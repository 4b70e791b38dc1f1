package app.feedback

import androidx.compose.runtime.n1_2
import text.TextInputValue

class TextStateCallback(private val textState: n1_2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        // Kind 0 expects a String and any other kind a TextInputValue. A mismatched argument
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val s = p as String
                val n = textState
                n.setValue(s)
                val value = n.getValue() as String
            }

            else -> {
                val t = p as TextInputValue
                textState.setValue(t)
            }
        }
    }
}
