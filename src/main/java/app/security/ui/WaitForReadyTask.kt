package app.security.ui

import kotlinx.coroutines.CoroutineScope

import androidx.compose.material3.TooltipState
import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.foundation.MutatePriority

/**
 * Holds no state of its own. Each invocation checks b() again, so it can be launched more than
 * once.
 */
@OptIn(ExperimentalMaterial3Api::class)
class WaitForReadyTask(@JvmField val onInsetChange: TooltipState) : suspend (CoroutineScope) -> Unit {
    // Calls a() when b() holds, otherwise suspends on c() with the default priority
    override suspend fun invoke(scope: CoroutineScope) {
        if (onInsetChange.isVisible) {
            onInsetChange.dismiss()
        } else {
            onInsetChange.show(MutatePriority.Default)
        }
    }
}
