/*
 * Runs the comprehensive scan for a premium user, or sets the threat dialog to COMPREHENSIVE for a
 * free one, choosing from premiumState's current value.
 */
package app.scan3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The comprehensive scan the scan screen starts: only with premium, and then like the start-up
 * scan (timer, COMPREHENSIVE work, observing); a free user gets the threat dialog instead.
 */
class ComprehensiveScanCoroutine(
    private val viewModel: ScanViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The value is read once, when invoked; a later change in premium does not redirect this
        // call.
        if (viewModel.subscriptionManager.premiumState.value) {
            viewModel.startupScan()
        } else {
            viewModel.threatDialog.value = ScanMode.COMPREHENSIVE
        }
    }
}
