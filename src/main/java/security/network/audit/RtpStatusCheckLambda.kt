package security.network.audit

import app.navigation2.EmptyStateGate
import app.navigation2.LoadingState

/**
 * If the flag is off, this goes to EmptyStateGate; if it is on, to LoadingState. Nothing happens
 * while uiEvents is null.
 */
suspend fun rtpStatusCheckLambda(viewModel: DrasaTraViewModel) {
    if (!viewModel.avSettingsRepo.getRealTimeFlag()) {
        viewModel.uiEvents?.navigate(EmptyStateGate)
    } else {
        viewModel.uiEvents?.navigate(LoadingState)
    }
}
