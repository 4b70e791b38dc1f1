/*
 * Routes the fix-real-time-protection action by the real-time flag: off opens EmptyStateGate, on
 * opens LoadingState.
 */
package security.network.audit

import navigation.AvConsentOnboardingPage as EmptyStateGate
import navigation.AvScanPage as LoadingState

suspend fun rtpStatusCheckLambda(viewModel: DrasaTraViewModel) {
    if (!viewModel.avSettingsRepo.getRealTimeFlag()) {
        viewModel.uiEvents?.navigate(EmptyStateGate)
    } else {
        viewModel.uiEvents?.navigate(LoadingState)
    }
}
