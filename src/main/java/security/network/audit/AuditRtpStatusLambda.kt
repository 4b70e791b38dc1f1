/*
 * Routes the scan-now action: real-time flag off opens EmptyStateGate, otherwise LoadingState.
 */
package security.network.audit

import navigation.AvConsentOnboardingPage as EmptyStateGate
import navigation.AvScanPage as LoadingState

suspend fun auditRtpStatusLambda(viewModel: DrasaTraViewModel) {
    if (!viewModel.avSettingsRepo.getRealTimeFlag()) {
        // Nothing navigates while uiEvents is still null.
        viewModel.uiEvents?.navigate(EmptyStateGate)
    } else {
        viewModel.uiEvents?.navigate(LoadingState)
    }
}
