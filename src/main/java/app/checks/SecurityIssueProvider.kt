/*
 * Detects radio and sharing exposures (Bluetooth discoverability, older mobile data technologies,
 * Wi-Fi Direct and device-to-device links) using system managers read through the runner. Each
 * check returns a new list. The list is empty when the manager is absent, the API level is too low
 * or the condition is not met. The two recommendation helpers pick step text by the detected
 * brand's ordinal. They fill that text with settings paths from the path builder and nest the
 * formatted string inside an outer template.
 */
package app.checks

import android.bluetooth.BluetoothAdapter
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import app.campaign.SettingsFeature
import app.campaign.SettingsPathBuilder
import app.network.IssueId
import app.network.NetworkCategory
import app.network.RiskLevel
import app.network.SecurityIssue
import ee.evralor.security.R

class SecurityIssueProvider(
    private val checker: SecurityCheckRunner,
) {
    /**
     * Returns at most one issue. A missing manager or adapter makes the null-safe check false, so
     * it counts as no issue.
     */
    suspend fun bluetoothDiscoverableIssues(): List<SecurityIssue> {
        val issues = mutableListOf<SecurityIssue>()
        val bluetoothAdapter = checker.bluetoothManager.value?.adapter

        // Only the connectable-and-discoverable scan mode is reported. Connectable-only mode, no
        // scan mode and a disabled adapter are not.
        if (bluetoothAdapter?.isEnabled == true && bluetoothAdapter.scanMode == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            issues.add(
                SecurityIssue(
                    id = IssueId.BLUETOOTH_DISCOVERABLE,
                    title = checker.resourceProvider.context.getString(R.string.network_sec_title_bluetooth_discoverable),
                    description = checker.resourceProvider.context.getString(R.string.network_sec_desc_bluetooth_discoverable),
                    threatDescription = checker.resourceProvider.context.getString(R.string.network_sec_threat_bluetooth_discoverable),
                    recommendation = checker.resourceProvider.context.getString(R.string.network_sec_recommend_bluetooth_discoverable),
                    severity = RiskLevel.MEDIUM,
                    action = NetworkCategory.bluetoothCategory
                )
            )
        }
        return issues
    }

    /**
     * Maps the current data network type to at most one issue. For example, EDGE gives a HIGH item
     * and HSPA a MEDIUM item, while LTE, NR or unknown types fall to the else branch and are only
     * logged.
     */
    suspend fun mobileNetworkIssues(): List<SecurityIssue> {
        val issues = mutableListOf<SecurityIssue>()
        // When no telephony manager is available, the list stays empty.
        checker.telephonyManager.value?.let {
            when (it.dataNetworkType) {
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_GSM
                    ->
                    issues.add(checker.resourceProvider.buildInsecureMobileItem(RiskLevel.HIGH))

                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                    ->
                    issues.add(checker.resourceProvider.buildInsecureMobileItem(RiskLevel.MEDIUM))

                else ->
                    Log.d("SecurityCheckerUtils", "Mobile network type: ${it.dataNetworkType}")
            }
        }
        return issues
    }

    /**
     * Runs only on API level Q and above. Device support for P2P while Wi-Fi is on is enough to
     * raise the LOW issue; an active connection is not required.
     */
    suspend fun wifiDirectIssues(): List<SecurityIssue> {
        val issues = mutableListOf<SecurityIssue>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            checker.wifiManager.value?.let {
                if (it.isWifiEnabled && it.isP2pSupported) {
                    issues.add(
                        SecurityIssue(
                            id = IssueId.WIFI_DIRECT_ENABLED,
                            title = checker.resourceProvider.context.getString(R.string.security_alert_title_wifi_direct),
                            description = checker.resourceProvider.context.getString(R.string.security_alert_desc_wifi_direct),
                            threatDescription = checker.resourceProvider.context.getString(R.string.security_alert_threat_wifi_direct),
                            recommendation = wifiDirectRecommendation(),
                            severity = RiskLevel.LOW,
                            action = NetworkCategory.wifiCategory
                        )
                    )
                }
            }
        }

        return issues
    }

    /**
     * This is the inverse of the Wi-Fi Direct condition: it reports when Wi-Fi is off and the
     * device still supports device-to-device links in that state.
     */
    suspend fun d2dIssues(): List<SecurityIssue> {
        val issues = mutableListOf<SecurityIssue>()
        // isD2dSupportedWhenInfraStaDisabled exists only from API level 35, so older devices
        // always get an empty list.
        if (Build.VERSION.SDK_INT >= 35) {
            checker.wifiManager.value?.let { wifiManager ->
                if (!wifiManager.isWifiEnabled && wifiManager.isD2dSupportedWhenInfraStaDisabled) {
                    issues.add(
                        SecurityIssue(
                            id = IssueId.D2D_CONNECTIONS_ENABLED,
                            title = checker.resourceProvider.context.getString(R.string.security_alert_title_d2d),
                            description = checker.resourceProvider.context.getString(R.string.security_alert_desc_d2d),
                            threatDescription = checker.resourceProvider.context.getString(R.string.security_alert_threat_d2d),
                            recommendation = d2dRecommendation(),
                            severity = RiskLevel.LOW,
                            action = NetworkCategory.wifiCategory
                        )
                    )
                }
            }
        }
        return issues
    }

    // Brand position 0 gets Samsung steps, 9 Pixel steps, every other brand the generic text
    private fun wifiDirectRecommendation(): String {
        // The outer template receives the brand-specific steps string as its single argument.
        // Samsung steps take two paths, Quick Share then Nearby Share; the other branches take one
        // Nearby Share path. detectBrand runs again on every call.
        val pathBuilder = checker.resourceProvider.pathBuilder
        val brandOrdinal = SettingsPathBuilder.detectBrand().ordinal
        val context = pathBuilder.context
        // For example, an ordinal of 3 falls to else and yields the template wrapped around the
        // generic steps with the Nearby Share path.
        return when (brandOrdinal) {
            0 -> context.getString(
                R.string.security_alert_recommend_wifi_direct_template,
                context.getString(
                    R.string.security_alert_recommend_wifi_direct_samsung_steps,
                    pathBuilder.buildPath(SettingsFeature.QUICK_SHARE),
                    pathBuilder.buildPath(SettingsFeature.NEARBY_SHARE)
                )
            )

            9 -> context.getString(
                R.string.security_alert_recommend_wifi_direct_template,
                context.getString(
                    R.string.security_alert_recommend_wifi_direct_pixel_steps,
                    pathBuilder.buildPath(SettingsFeature.NEARBY_SHARE)
                )
            )

            else -> context.getString(
                R.string.security_alert_recommend_wifi_direct_template,
                context.getString(
                    R.string.security_alert_recommend_wifi_direct_other_steps,
                    pathBuilder.buildPath(SettingsFeature.NEARBY_SHARE)
                )
            )
        }
    }

    // Brand position 0 gets Samsung steps, 9 the Nearby Share text, every other brand the visibility text
    private fun d2dRecommendation(): String {
        // Samsung builds two separate step strings and joins them through the Samsung steps
        // resource before wrapping. The other branches format a single Nearby Share step into the
        // outer template.
        val pathBuilder = checker.resourceProvider.pathBuilder
        val brandOrdinal = SettingsPathBuilder.detectBrand().ordinal
        val context = pathBuilder.context
        return when (brandOrdinal) {
            0 -> {
                val quickSharePath = pathBuilder.buildPath(SettingsFeature.QUICK_SHARE)
                val nearbyShareStep = context.getString(
                    R.string.d2d_recommend_nearby_share_template,
                    pathBuilder.buildPath(SettingsFeature.NEARBY_SHARE)
                )
                // quickSharePath is built before nearbyShareStep. The text order comes only from
                // the argument order passed to the Samsung steps resource, which is Nearby Share
                // first.
                val quickShareStep = context.getString(R.string.d2d_recommend_quick_share_template, quickSharePath)
                context.getString(
                    R.string.security_alert_recommend_d2d_template,
                    context.getString(R.string.d2d_recommend_samsung_steps, nearbyShareStep, quickShareStep)
                )
            }

            9 -> context.getString(
                R.string.security_alert_recommend_d2d_template,
                context.getString(
                    R.string.d2d_recommend_nearby_share_template,
                    pathBuilder.buildPath(SettingsFeature.NEARBY_SHARE)
                )
            )

            else -> context.getString(
                R.string.security_alert_recommend_d2d_template,
                context.getString(
                    R.string.d2d_recommend_nearby_share_visibility_template,
                    pathBuilder.buildPath(SettingsFeature.NEARBY_SHARE)
                )
            )
        }
    }
}
