package security.network.audit

import app.navigation2.EmptyStateGate
import app.navigation2.LoadingState

/**
 * Same routing as rtpStatusCheckLambda. It does nothing while uiEvents is null.
 */
suspend fun auditRtpStatusLambda(viewModel: DrasaTraViewModel) {
    if (!viewModel.avSettingsRepo.getRealTimeFlag()) {
        viewModel.uiEvents?.navigate(EmptyStateGate)
    } else {
        viewModel.uiEvents?.navigate(LoadingState)
    }
}
