package app.ui.status

import androidx.compose.ui.graphics.Color

// color holds a packed Compose color value
data class StatusItem(val text: String, val color: Long) {
    /**
     * The color is formatted through q_2.i rather than printed as the raw Long.
     */
    override fun toString(): String = "StatusItem(text=" + text + ", color=" + Color(color.toULong()) + ")"
}
