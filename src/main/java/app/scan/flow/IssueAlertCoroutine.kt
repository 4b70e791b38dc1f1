/*
 * Enables the audit automatically once: after a permission check, if core permissions are granted
 * and the stored auto-enabled flag is false, it turns the audit on and sets that flag.
 */
package app.scan.flow

import app.campaign.observeKeyWithDefault
import app.campaign.writeKey
import app.security.SecurityKeys
import kotlinx.coroutines.flow.first

class IssueAlertCoroutine(
    private val repository: NetworkSecurityRepository
) {

    suspend operator fun invoke() {
        repository.dataSource.checkPermissions()

        val config = repository.config
        val context = config.dataStore
        val isNotifyEnabled = context.observeKeyWithDefault(SecurityKeys.auditAutoEnabled, false).first()
        val hasPermissions = repository.dataSource.permissionState.value.coreGranted
        val hasCoreGranted = repository.dataSource.permissionState.value.coreGranted

        if (isNotifyEnabled || !hasCoreGranted) {
            // Already enabled once, or core permissions are missing
            return
        }

        config.setAuditEnabled(enabled = true)
        // Written second, so if setAuditEnabled throws, the flag stays false and a later call
        // retries.
        context.writeKey(SecurityKeys.auditAutoEnabled, true)
    }

}
