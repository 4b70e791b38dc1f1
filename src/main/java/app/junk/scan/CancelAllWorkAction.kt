/*
 * Same steps as ActionClickHandler's Results branch: cancel all work, reset the trigger to
 * ReadyState, then call onDone.
 */
package app.junk.scan

import cleaner.ReadyState

class CancelAllWorkAction(
    private val viewModel: JunkScanViewModel,
    private val onDone: () -> Unit
) {
    operator fun invoke() {
        viewModel.workManager.cancelAllWork()
        viewModel.startTrigger.value = ReadyState
        onDone()
    }
}
