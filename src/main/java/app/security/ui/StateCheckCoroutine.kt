package app.security.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

/** Hides the tooltip when it is visible, otherwise shows it. */
@OptIn(ExperimentalMaterial3Api::class)
class StateCheckCoroutine(private val state: TooltipState) {
    /**
     * show and dismiss suspend, so callers must launch this from a coroutine.
     */
    suspend operator fun invoke() {
        if (state.isVisible) {
            state.dismiss()
        } else {
            state.show(MutatePriority.Default)
        }
    }
}
