/*
 * When invoked, stores the checked value given at construction under the auditFlag key in the
 * audit settings' data store.
 */
package app.scan.flow

import app.campaign.writeKey
import app.security.SecurityKeys

class SetAuditFlagCoroutine(
    private val viewModel: NetworkSecurityViewModel,
    private val checked: Boolean
) {

    suspend operator fun invoke() {
        viewModel.securityAuditSettingsRepo.dataStore.writeKey(SecurityKeys.auditFlag, checked)
    }
}
