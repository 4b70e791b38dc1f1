/*
 * Flips the stored autoClear key by writing the inverse of the view model's current
 * auditEnabledState value, so false becomes true.
 */
package app.scan.flow

import app.campaign.writeKey
import app.security.SecurityKeys

class RefreshEnabledCoroutine(
    private val viewModel: NetworkSecurityViewModel
) {

    suspend operator fun invoke() {
        val isEnabled = !viewModel.auditEnabledState.value
        viewModel.securityAuditSettingsRepo.dataStore.writeKey(
            SecurityKeys.autoClear,
            isEnabled
        )
    }
}
