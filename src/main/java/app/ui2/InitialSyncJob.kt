/*
 * Toggles a Material 3 tooltip each time it is invoked as a suspend function: a visible tooltip is
 * dismissed, and a hidden one is shown with default mutate priority.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.TooltipState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.MutatePriority

@OptIn(ExperimentalMaterial3Api::class)
class InitialSyncJob(private val bgPreload: TooltipState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Visibility is read once, so the branch follows the tooltip's state at the moment of the
        // call.
        val shown = bgPreload.isVisible
        // Exactly one of a() or c(MutatePriority.Default) runs, chosen by b().
        if (shown) {
            bgPreload.dismiss()
        } else {
            val priority = MutatePriority.Default
            bgPreload.show(priority)
        }
    }
}
