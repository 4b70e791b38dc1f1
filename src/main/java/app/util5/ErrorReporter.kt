package app.util5

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Small shared helpers of the screens and workers.
 */
object ErrorReporter {
    /**
     * Takes the result of an android.util.Log call written as a statement: the message has already
     * gone to the log, so nothing further is done with it.
     */
    @JvmStatic
    fun report(@Suppress("UNUSED_PARAMETER") logResult: Int) {
    }

    /** An icon in the content colour, described by contentDescription. */
    @Composable
    fun VectorIcon(imageVector: ImageVector, contentDescription: String?) {
        Icon(imageVector = imageVector, contentDescription = contentDescription)
    }
}
