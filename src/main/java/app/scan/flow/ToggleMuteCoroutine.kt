/*
 * Stores an issue's mute choice in the settings repo, then shows a confirming toast; selected true
 * means muted.
 */
package app.scan.flow

import app.network.IssueId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleMuteCoroutine(
    private val viewModel: NetworkSecurityViewModel,
    private val issueType: IssueId,
    private val selected: Boolean
) {

    suspend operator fun invoke() {

        // Update the repository
        viewModel.securityAuditSettingsRepo.setIssueSelected(issueType, selected)

        // Show a toast on the UI
        withContext(Dispatchers.Main) {
            // Switched to Main because the view model launches this on the IO dispatcher.
            ShowMuteToastCoroutine(
                viewModel,
                selected
            )()
        }
    }
}
