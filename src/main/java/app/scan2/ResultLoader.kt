package app.scan2

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState

// Hands the pending marker to the repository, then clears it on the view model.
suspend fun ResultLoader(
    pendingMarkerState: MutableState<String?>,
    ignoreRepository: SnackbarHostState,
    viewModel: AvResultViewModel
) {
    val marker = pendingMarkerState.value
    // A null marker means nothing is pending, so the repository is not called.
    if (marker != null) {
        ignoreRepository.showSnackbar(marker)
        viewModel.error.value = null
    }
}
