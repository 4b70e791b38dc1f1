package app.scan2

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState as g6_2

// Hands the pending marker to the repository, then clears it on the view model.
suspend fun ResultLoader(
    pendingMarkerState: MutableState<String?>,
    ignoreRepository: g6_2,
    viewModel: AvResultViewModel
) {
    val marker = pendingMarkerState.value
    // A null marker means nothing is pending, so the repository is not called.
    if (marker != null) {
        ignoreRepository.showSnackbar(marker)
        viewModel.error.value = null
    }
}
