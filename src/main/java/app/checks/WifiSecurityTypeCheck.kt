/*
 * Classifies the connected Wi-Fi network's security as open, WEP, WPA2 or unknown, and turns only
 * open and WEP into issues. An open network is rated HIGH and WEP is rated MEDIUM; both carry a
 * notification and the offline category as their action. On API 31+ the type comes straight from
 * WifiInfo; below that, it is read from the saved configuration whose networkId matches. Missing
 * permissions or a null WifiInfo give an empty list, and at most one issue is returned.
 */
package app.checks

import android.Manifest
import android.content.pm.PackageManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import app.network.IssueId
import app.network.NetworkCategory
import app.network.RiskLevel
import app.network.SecurityIssue
import app.network.WifiSecurityType
import ee.evralor.security.R

/**
 * Retrieves security parameters like encryption type (WEP/WPA) and flags weak/open networks.
 */
internal class WifiSecurityTypeCheck(
    private val checker: SecurityCheckRunner,
    private val wifiInfo: WifiInfo?
) {
    suspend fun check(): List<SecurityIssue> {
        val ctx = checker.context

        val wifiPerm = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE)
        val networkPerm = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_NETWORK_STATE)
        // NEARBY_WIFI_DEVICES exists only from API 33, so on older versions it counts as granted
        // and only the other two permissions decide.
        val nearbyWifiPerm =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.NEARBY_WIFI_DEVICES)
        } else PackageManager.PERMISSION_GRANTED

        val hasPermission = wifiPerm == PackageManager.PERMISSION_GRANTED &&
                networkPerm == PackageManager.PERMISSION_GRANTED &&
                nearbyWifiPerm == PackageManager.PERMISSION_GRANTED

        if (!hasPermission) return emptyList()

        val issues = mutableListOf<SecurityIssue>()
        // Without a WifiInfo there is no connection to classify, so no issue is raised.
        if (wifiInfo == null) return issues

        // Reading value runs the lazy service lookup on first use, even on API 31+ where the
        // manager goes unused.
        val wifiManager = checker.wifiManager.value

        val securityType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Only OPEN and WEP are mapped; every other security type becomes UNKNOWN and raises
            // no issue.
            when (wifiInfo.currentSecurityType) {
                WifiInfo.SECURITY_TYPE_OPEN -> WifiSecurityType.OPEN
                WifiInfo.SECURITY_TYPE_WEP -> WifiSecurityType.WEP
                else -> WifiSecurityType.UNKNOWN
            }
        } else {
            try {
                // The saved configuration is matched by networkId. A null manager, a null list or
                // no match leaves config null, which gives UNKNOWN.
                val config = wifiManager?.configuredNetworks?.firstOrNull { it.networkId == wifiInfo.networkId }
                when {
                    config == null -> WifiSecurityType.UNKNOWN
                    // Branch order matters. A configuration that allows no key management is
                    // reported OPEN even if it also holds WEP keys, and WEP keys take precedence
                    // over WPA_PSK.
                    config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE) -> WifiSecurityType.OPEN
                    config.wepKeys.any { it != null } -> WifiSecurityType.WEP
                    // WPA2 is recognised here, but the when below adds no issue for it.
                    config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK) -> WifiSecurityType.WPA2
                    else -> WifiSecurityType.UNKNOWN
                }
            } catch (e: SecurityException) {
                Log.e(TAG, "Error determining security type", e)
                // Only SecurityException is caught here. Other exceptions leave check(), and the
                // runSuspendSafely call in checkSpoofing turns them into an empty list.
                WifiSecurityType.UNKNOWN
            }
        }

        val rp = checker.resourceProvider.context

        when (securityType) {
            WifiSecurityType.OPEN ->
                issues.add(
                    SecurityIssue(
                        id = IssueId.OPEN_NETWORK,
                        title = rp.getString(R.string.network_sec_title_open_network),
                        notificationTitle = rp.getString(R.string.notification_open_network),
                        description = rp.getString(R.string.network_sec_desc_open_network),
                        threatDescription = rp.getString(R.string.network_sec_threat_open_network),
                        severity = RiskLevel.HIGH,
                        recommendation = rp.getString(R.string.network_sec_recommend_open_network),
                        action = NetworkCategory.offlineCategory,
                        shouldNotify = true
                    )
                )

            // The WEP description string receives "WEP" as its format argument.
            WifiSecurityType.WEP ->
                issues.add(
                    SecurityIssue(
                        id = IssueId.WEAK_WIFI_SECURITY,
                        title = rp.getString(R.string.network_sec_title_weak_security),
                        notificationTitle = rp.getString(R.string.notification_weak_security),
                        description = rp.getString(R.string.network_sec_desc_weak_security, "WEP"),
                        threatDescription = rp.getString(R.string.network_sec_threat_weak_security),
                        severity = RiskLevel.MEDIUM,
                        recommendation = rp.getString(R.string.network_sec_recommend_weak_security),
                        action = NetworkCategory.offlineCategory,
                        shouldNotify = true
                    )
                )

            else -> Unit
        }

        return issues
    }

    companion object {
        /**
         * This tag is used only by the SecurityException log call.
         */
        private const val TAG = "NetworkSecurityChecker"
    }
}
