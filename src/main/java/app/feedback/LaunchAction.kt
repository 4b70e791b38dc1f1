/*
 * Click handler that starts hiding the sheet in the given scope and calls onLaunch at once,
 * without waiting for the hide to finish.
 */
package app.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
class LaunchAction(private val scope: CoroutineScope, private val onLaunch: () -> Unit, private val state: SheetState) : () -> Unit {
    override fun invoke() {
        scope.launch { state.hide() }
        onLaunch()
    }
}
