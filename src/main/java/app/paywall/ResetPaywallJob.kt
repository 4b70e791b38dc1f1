/*
 * Clears the trial state by emitting null into the view model.
 */
package app.paywall

class ResetPaywallJob(
    private val viewModel: PaywallViewModel,
) {
    suspend operator fun invoke() {
        viewModel.trialState.emit(null)
    }
}
