/*
 * Marks the review prompt handled through the settings repository. The scope parameter is unused.
 */
package app.review

import kotlinx.coroutines.CoroutineScope

class SettingsRefreshJob(private val viewModel: AppReviewViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepo.markReviewHandled()
    }
}
