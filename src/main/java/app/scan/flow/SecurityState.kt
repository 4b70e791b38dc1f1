package app.scan.flow

import app.network.SecurityIssue
import app.network.NetworkFingerprint

/**
 * Data class representing the state of network security analysis.
 * Contains information about the current network, detected issues, and enabled status.
 */
data class SecurityState(
    val networkFingerprint: NetworkFingerprint?,
    val issues: List<SecurityIssue>,
    val isEnabled: Boolean
)
