package app.ui2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.TooltipState as o7_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.MutatePriority as g1_2

@OptIn(ExperimentalMaterial3Api::class)
class InitialSyncJob(private val bgPreload: o7_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shown = bgPreload.isVisible
        // Exactly one of a() or c(g1_2.Default) runs, chosen by b().
        if (shown) {
            bgPreload.dismiss()
        } else {
            val priority = g1_2.Default
            bgPreload.show(priority)
        }
    }
}
