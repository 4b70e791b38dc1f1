/*
 * Holds the security card state; a null rtpEnabled means nothing is drawn yet.
 */
package security.network.audit

data class DrasaTraUiState(
    val rtpEnabled: Boolean?,
    val lastScanDate: String?,
    val breachEmails: Set<String>,
    val isUserSubscribed: Boolean
)
