/*
 * Turns the network audit on before the screen opens NetworkSecurityPage.
 */
package security.network.audit

suspend fun securityAuditEnableLambda(viewModel: DrasaTraViewModel) {
    viewModel.securityAuditSettingsRepo.setAuditEnabled(true)
}
