/*
 * Builds SecurityIssue values for network checks, resolving every title, description, threat,
 * recommendation and notification text from string resources through the application context.
 * Severity and notification are fixed per issue, except for the insecure mobile network issue,
 * where the risk level picks each text and turns notification on for MEDIUM and HIGH. The Wi-Fi
 * notification and Private DNS recommendations embed a settings path from the SettingsPathBuilder,
 * which is also exposed as pathBuilder. Each call resolves its strings anew, and no state is kept
 * between calls.
 */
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
 * context must resolve every R.string used below; getString throws Resources.NotFoundException for
 * an id it cannot find.
 */
class SecurityItemFactory(
    val context: MainApplication,
    private val preferences: SettingsPathBuilder,
) {
    /**
     * The path builder under the name the security checks read.
     */
    val pathBuilder: SettingsPathBuilder get() = preferences

    /**
     * Worked case: MEDIUM gives the medium texts, the 3G notification text and shouldNotify true,
     * while LOW gives the low texts, a null notificationTitle and shouldNotify false. Each when
     * has no else, so adding a RiskLevel constant makes every one of them fail to compile until a
     * branch is added.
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
        // This issue uses ethernetCategory, whereas the attack issues use wifiCategory and the
        // settings issues use offlineCategory.
        val category = NetworkCategory.ethernetCategory
        val notificationContent = when (riskLevel) {
            RiskLevel.LOW -> null
            RiskLevel.MEDIUM -> context.getString(R.string.notification_3g_network)
            RiskLevel.HIGH -> context.getString(R.string.notification_2g_network)
        }
        return SecurityIssue(
            id = id,
            title = title,
            description = description,
            threatDescription = potentialThreat,
            severity = riskLevel,
            recommendation = recommendation,
            notificationTitle = notificationContent,
            action = category,
            shouldNotify = riskLevel in listOf(RiskLevel.MEDIUM, RiskLevel.HIGH),
        )
    }

    /**
     * Severity is always LOW; notificationTitle and shouldNotify are not passed, so the
     * constructor's defaults apply.
     */
    fun buildWifiNotificationItem(): SecurityIssue {
        val id = IssueId.WIFI_NOTIFICATIONS_ENABLED
        val title = context.getString(R.string.network_sec_title_wifi_notifications_1)
        val description = context.getString(R.string.network_sec_desc_wifi_notifications)
        val potentialThreat = context.getString(R.string.network_sec_threat_wifi_notifications)
        val riskLevel = RiskLevel.LOW
        // The template gets the path that buildSettingsPath returns for DnsMode.WIFI_NOTIFICATIONS
        // as its single format argument.
        val recommendation = context.getString(
            R.string.network_sec_recommend_wifi_notifications_template,
            preferences.buildSettingsPath(DnsMode.WIFI_NOTIFICATIONS),
        )
        val category = NetworkCategory.offlineCategory
        return SecurityIssue(
            id = id,
            title = title,
            severity = riskLevel,
            description = description,
            threatDescription = potentialThreat,
            recommendation = recommendation,
            action = category,
        )
    }

    /**
     * The issue of an attack the Wi-Fi scan found (ARP_SPOOFING, DNS_SPOOFING, SSL_STRIPPING or
     * SSL_SPLITTING): HIGH, notified, fixed by leaving the network in the Wi-Fi settings.
     */
    fun buildWifiAttackItem(id: IssueId): SecurityIssue {
        // Each list keeps the order title, description, threat, recommendation, notification,
        // which the indices 0 to 4 below rely on. Any id other than the first three, not only
        // SSL_SPLITTING, gets the SSL splitting texts.
        val texts = when (id) {
            IssueId.ARP_SPOOFING -> listOf(
                R.string.network_sec_title_arp_spoofing, R.string.network_sec_desc_arp_spoofing,
                R.string.network_sec_threat_arp_spoofing, R.string.network_sec_recommend_arp_spoofing,
                R.string.notification_arp_spoofing,
            )
            IssueId.DNS_SPOOFING -> listOf(
                R.string.network_sec_title_dns_spoofing, R.string.network_sec_desc_dns_spoofing,
                R.string.network_sec_threat_dns_spoofing, R.string.network_sec_recommend_dns_spoofing,
                R.string.notification_dns_spoofing,
            )
            IssueId.SSL_STRIPPING -> listOf(
                R.string.network_sec_title_ssl_stripping, R.string.network_sec_desc_ssl_stripping,
                R.string.network_sec_threat_ssl_stripping, R.string.network_sec_recommend_ssl_stripping,
                R.string.notification_ssl_stripping,
            )
            else -> listOf(
                R.string.network_sec_title_ssl_splitting, R.string.network_sec_desc_ssl_splitting,
                R.string.network_sec_threat_ssl_splitting, R.string.network_sec_recommend_ssl_splitting,
                R.string.notification_ssl_splitting,
            )
        }.map { context.getString(it) }
        // All five strings are resolved by map before the issue is built, so one unresolvable id
        // fails the whole call.
        return SecurityIssue(
            id = id,
            title = texts[0],
            notificationTitle = texts[4],
            description = texts[1],
            threatDescription = texts[2],
            severity = RiskLevel.HIGH,
            recommendation = texts[3],
            action = NetworkCategory.wifiCategory,
            shouldNotify = true,
        )
    }

    /**
     * PRIVATE_DNS_DISABLED: MEDIUM, not notified; the recommendation names the Private DNS path.
     */
    fun createPrivateDnsDisabledIssue(): SecurityIssue {
        // Like the Wi-Fi notification issue, this leaves notificationTitle and shouldNotify to the
        // constructor's defaults, and its template takes the DnsMode.PRIVATE_DNS path.
        return SecurityIssue(
            id = IssueId.PRIVATE_DNS_DISABLED,
            title = context.getString(R.string.network_sec_title_private_dns_disabled),
            description = context.getString(R.string.network_sec_desc_private_dns_disabled),
            threatDescription = context.getString(R.string.network_sec_threat_private_dns_disabled),
            severity = RiskLevel.MEDIUM,
            recommendation = context.getString(
                R.string.network_sec_recommend_private_dns_template,
                preferences.buildSettingsPath(DnsMode.PRIVATE_DNS),
            ),
            action = NetworkCategory.offlineCategory,
        )
    }
}
