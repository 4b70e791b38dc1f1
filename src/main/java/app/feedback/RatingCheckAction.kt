/*
 * Hides the software keyboard if one was given, then routes the current rating. A rating from 1 to
 * maxRating - 1 goes to onChange with the text in textState. A rating of maxRating or more goes to
 * onReach alone, and a rating below 1 calls neither. Both kind branches do the same.
 */
package app.feedback

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.n1_2
import androidx.compose.ui.platform.SoftwareKeyboardController

class RatingCheckAction(private val controller: SoftwareKeyboardController?, private val maxRating: Int, private val onChange: (Int, String) -> Unit, private val onReach: (Int) -> Unit, private val ratingState: MutableIntState, private val textState: n1_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val e = controller
                if (e != null) {
                    e.hide()
                }
                val i = ratingState
                val f = i.intValue
                val f1 = maxRating
                // With maxRating 5, rating 3 calls onChange(3, text), rating 5 calls onReach(5),
                // and rating 0 calls nothing.
                if (1 <= f && f < f1) {
                    val integer: Int = i.intValue
                    // This cast throws ClassCastException if textState holds another type, such as
                    // the TextFieldValue that TextStateCallback stores for a nonzero kind.
                    val value = textState.value as String
                    onChange.invoke(Integer.valueOf(integer), value)
                } else if (i.intValue >= f1) {
                    val integer: Int = i.intValue
                    onReach.invoke(Integer.valueOf(integer))
                }
            }

            else -> {
                val e = controller
                if (e != null) {
                    e.hide()
                }
                val i = ratingState
                val f = i.intValue
                val f1 = maxRating
                if (1 <= f && f < f1) {
                    val integer: Int = i.intValue
                    val value = textState.value as String
                    onChange.invoke(Integer.valueOf(integer), value)
                } else if (i.intValue >= f1) {
                    val integer: Int = i.intValue
                    onReach.invoke(Integer.valueOf(integer))
                }
            }
        }
    }
}
