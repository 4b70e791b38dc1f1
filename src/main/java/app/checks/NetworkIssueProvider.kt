/*
 * Builds network security issues from either a NetworkCapabilities snapshot or LinkProperties.
 * Each public constructor sets exactly one of the two lateinit fields, so an instance supports
 * only the method that reads that field: captivePortalIssues needs capabilities, and proxyIssue
 * needs link properties. Reading the unset field throws. All user-facing text is loaded from
 * string resources through the runner's resource provider context.
 */
package app.checks

import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.provider.Settings
import app.network.IssueId
import app.network.NetworkCategory
import app.network.RiskLevel
import app.network.SecurityIssue
import ee.evralor.security.R

class NetworkIssueProvider private constructor(
    private val checker: SecurityCheckRunner,
) {
    private lateinit var capabilities: NetworkCapabilities
    private lateinit var linkProperties: LinkProperties

    constructor(checker: SecurityCheckRunner, capabilities: NetworkCapabilities) : this(checker) {
        this.capabilities = capabilities
    }

    constructor(checker: SecurityCheckRunner, linkProperties: LinkProperties) : this(checker) {
        this.linkProperties = linkProperties
    }

    fun captivePortalIssues(): List<SecurityIssue> {
        // Yields a list of zero or one issue. This captive portal issue is the one here that also
        // carries a notification title.
        val enabled = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)
        return if (enabled) {
            listOf(
                SecurityIssue(
                    id = IssueId.CAPTIVE_PORTAL,
                    title = checker.resourceProvider.context.getString(R.string.network_sec_title_captive_portal),
                    description = checker.resourceProvider.context.getString(R.string.network_sec_desc_captive_portal),
                    threatDescription = checker.resourceProvider.context.getString(R.string.network_sec_threat_captive_portal),
                    recommendation = checker.resourceProvider.context.getString(R.string.network_sec_recommend_captive_portal),
                    severity = RiskLevel.MEDIUM,
                    action = NetworkCategory.offlineCategory,
                    shouldNotify = true,
                    notificationTitle = checker.resourceProvider.context.getString(R.string.notification_captive_portal)
                )
            )
        } else {
            emptyList()
        }
    }

    fun proxyIssue(): SecurityIssue? {
        val proxyFromSettings = Settings.Global.getString(
            checker.context.contentResolver, Settings.Global.HTTP_PROXY
        )

        // A proxy host from the link properties wins. The global HTTP_PROXY setting is used only
        // when the link has no proxy or its host is null.
        val proxyFromProps = linkProperties.httpProxy?.host ?: proxyFromSettings

        // Null and empty both mean no proxy, so the method returns null. Otherwise the value found
        // is inserted into the description text.
        return if (!proxyFromProps.isNullOrEmpty()) {
            SecurityIssue(
                id = IssueId.PROXY_DETECTED,
                title = checker.resourceProvider.context.getString(R.string.network_sec_title_proxy_detected_1),
                description = checker.resourceProvider.context.getString(R.string.network_sec_desc_proxy_detected, proxyFromProps),
                threatDescription = checker.resourceProvider.context.getString(R.string.network_sec_threat_proxy_detected),
                recommendation = checker.resourceProvider.context.getString(R.string.network_sec_recommend_proxy_detected),
                severity = RiskLevel.MEDIUM,
                action = NetworkCategory.offlineCategory,
                shouldNotify = true
            )
        } else {
            null
        }
    }
}
