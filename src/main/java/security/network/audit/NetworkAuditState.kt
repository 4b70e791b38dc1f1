/*
 * Holds a read-only snapshot of network audit inputs: pending permission requests, location
 * permission flags, found security issues, feature switches and premium status.
 */
package security.network.audit

import app.network.SecurityIssue

data class NetworkAuditState(
    val missingCorePermissions: List<PermissionsToRequest>,
    val missionNotificationPermissions: List<PermissionsToRequest>,
    val hasLocationPermission: Boolean,
    val hasBackgroundLocationPermission: Boolean,
    val securityIssues: List<SecurityIssue>,
    val isEnabled: Boolean,
    val networkRtpEnabled: Boolean,
    val isUserPremium: Boolean,
    val shouldShowNetworkMonitoringRecommendation: Boolean,
)
