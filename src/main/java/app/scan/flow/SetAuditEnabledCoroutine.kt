/*
 * When invoked, forwards one fixed on/off value to the settings repo's setAuditEnabled.
 */
package app.scan.flow

class SetAuditEnabledCoroutine(
    private val viewModel: NetworkSecurityViewModel,
    private val isOn: Boolean
) {

    suspend operator fun invoke() {
        viewModel.securityAuditSettingsRepo.setAuditEnabled(isOn)
    }
}
