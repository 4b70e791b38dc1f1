package app.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.SheetController

class LaunchAction(private val scope: CoroutineScope, private val onLaunch: () -> Unit, private val state: SheetController) : () -> Unit {
    override fun invoke() {
        // Hiding is launched, not awaited, so onLaunch runs before the sheet finishes closing.
        scope.launch { state.hide() }
        onLaunch()
    }
}
