package app.security.alerts

import app.network.IssueId
import app.network.NetworkCategory
import app.network.RiskLevel
import app.network.SecurityIssue
import app.campaign.DnsMode
import app.campaign.SettingsPathBuilder
import ee.evralor.security.MainApplication
import ee.evralor.security.R

/**
 * Builds SecurityIssue values whose texts come from string resources on context. The settings path
 * inside recommendations comes from preferences.
 */
class SecurityItemFactory(
    private val context: MainApplication,
    private val preferences: SettingsPathBuilder,
) {

    /**
     * Every text field is picked by riskLevel. Each when is an expression with no else, so it must
     * cover every RiskLevel or the code stops compiling. A new level needs an entry in all four
     * text whens plus notificationContent.
     */
    fun buildInsecureMobileItem(riskLevel: RiskLevel): SecurityIssue {
        val id = IssueId.INSECURE_MOBILE_NETWORK
        val title = when (riskLevel) {
            RiskLevel.LOW -> context.getString(R.string.network_sec_title_insecure_mobile_low_1)
            RiskLevel.MEDIUM -> context.getString(R.string.network_sec_title_insecure_mobile_medium_1)
            RiskLevel.HIGH -> context.getString(R.string.network_sec_title_insecure_mobile_high_1)
        }
        val description = when (riskLevel) {
            RiskLevel.LOW -> context.getString(R.string.network_sec_desc_insecure_mobile_low)
            RiskLevel.MEDIUM -> context.getString(R.string.network_sec_desc_insecure_mobile_medium)
            RiskLevel.HIGH -> context.getString(R.string.network_sec_desc_insecure_mobile_high)
        }
        val potentialThreat = when (riskLevel) {
            RiskLevel.LOW -> context.getString(R.string.network_sec_threat_insecure_mobile_low)
            RiskLevel.MEDIUM -> context.getString(R.string.network_sec_threat_insecure_mobile_medium)
            RiskLevel.HIGH -> context.getString(R.string.network_sec_threat_insecure_mobile_high)
        }
        val recommendation = when (riskLevel) {
            RiskLevel.LOW -> context.getString(R.string.network_sec_recommend_insecure_mobile_low)
            RiskLevel.MEDIUM -> context.getString(R.string.network_sec_recommend_insecure_mobile_medium)
            RiskLevel.HIGH -> context.getString(R.string.network_sec_recommend_insecure_mobile_high)
        }
        val category = NetworkCategory.ethernetCategory
        // LOW has no notification text. This matches isSendNotification below, which is true only
        // for MEDIUM and HIGH, so keep the two in step.
        val notificationContent = when (riskLevel) {
            RiskLevel.LOW -> null
            RiskLevel.MEDIUM -> context.getString(R.string.notification_3g_network)
            RiskLevel.HIGH -> context.getString(R.string.notification_2g_network)
        }
        return SecurityIssue(
            id = id,
            title = title,
            description = description,
            potentialThreat = potentialThreat,
            riskLevel = riskLevel,
            recommendation = recommendation,
            notificationContent = notificationContent,
            category = category,
            isSendNotification = riskLevel in listOf(RiskLevel.MEDIUM, RiskLevel.HIGH),
        )
    }

    fun buildWifiNotificationItem(): SecurityIssue {
        val id = IssueId.WIFI_NOTIFICATIONS_ENABLED
        val title = context.getString(R.string.network_sec_title_wifi_notifications_1)
        val description = context.getString(R.string.network_sec_desc_wifi_notifications)
        val potentialThreat = context.getString(R.string.network_sec_threat_wifi_notifications)
        val riskLevel = RiskLevel.LOW
        // The template receives one argument: the settings path built for
        // DnsMode.WIFI_NOTIFICATIONS.
        val recommendation = context.getString(
            R.string.network_sec_recommend_wifi_notifications_template,
            preferences.buildSettingsPath(DnsMode.WIFI_NOTIFICATIONS),
        )
        val category = NetworkCategory.offlineCategory
        // notificationContent and isSendNotification are not passed, so SecurityIssue's defaults
        // apply to this item, which is always LOW.
        return SecurityIssue(
            id = id,
            title = title,
            riskLevel = riskLevel,
            description = description,
            potentialThreat = potentialThreat,
            recommendation = recommendation,
            category = category,
        )
    }
}
