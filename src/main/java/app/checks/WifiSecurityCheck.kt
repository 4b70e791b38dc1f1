/*
 * Decides whether a Wi-Fi connection lacks a VPN and adds at most one issue, whose id and severity
 * depend on whether the SSID matches a public keyword. VPN presence is taken from three sources
 * joined by short-circuit OR: the VPN transport, a secure system setting and the names of the
 * device's network interfaces. The result is empty without network state permission, on a
 * non-Wi-Fi network, when a VPN is found, or when anything in the block throws.
 */
package app.checks

import android.Manifest
import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import app.network.IssueId
import app.network.NetworkKeywords
import app.network.RiskLevel
import app.network.SecurityIssue
import ee.evralor.security.R
import java.net.NetworkInterface

/**
 * Flags Wi-Fi connections without a VPN, rating public networks as a higher risk.
 */
internal class WifiSecurityCheck(
    private val networkCapabilities: NetworkCapabilities,
    private val wifiInfo: WifiInfo?,
    private val checker: SecurityCheckRunner
) {
    suspend fun check(): List<SecurityIssue> {
        val ctx = checker.context
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)
            return emptyList()

        // Any exception inside this block, including one from building an issue, makes the whole
        // check return an empty list.
        return checker.runSuspendSafely {
            val issues = mutableListOf<SecurityIssue>()

            // A VPN counts as active when the transport, the system setting or a tunnel interface reports one
            val isVpn = if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Evaluation stops at the first true source. The setting is read only when no
                    // VPN transport is reported, and the interfaces are listed only when the
                    // setting is 0 or absent. An exception from the setting read reaches the catch
                    // below and counts as no VPN.
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        Settings.Secure.getInt(ctx.contentResolver, "vpn_state", 0) != 0 ||
                        runCatching {
                            // A failure while listing interfaces yields false through runCatching
                            // instead of reaching the outer catch.
                            val interfaces = NetworkInterface.getNetworkInterfaces()
                            var found = false
                            while (interfaces.hasMoreElements()) {
                                val networkInterface = interfaces.nextElement()
                                // Names such as tun0 or ppp0 match, and the loop stops at the
                                // first match.
                                if (networkInterface.displayName.startsWith("tun") ||
                                    networkInterface.displayName.startsWith("ppp") ||
                                    networkInterface.displayName.startsWith("pptp")
                                ) {
                                    found = true
                                    break
                                }
                            }
                            found
                        }.getOrDefault(false)
                } catch (e: Exception) {
                    // This tag differs from the one used in WifiSecurityTypeCheck, so the two log
                    // lines are filtered separately.
                    Log.e("SecurityCheckerUtils", "Error detecting VPN connection", e)
                    false
                }
            } else false
            val isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

            if (!isVpn && isWifi) {
                val rp = checker.resourceProvider.context
                // Surrounding quotes are stripped and the result is lowercased, so a quoted
                // "Cafe_Guest" becomes cafe_guest. A null WifiInfo or SSID leaves ssid null, and
                // the network then counts as not public.
                val ssid = wifiInfo?.ssid?.removeSurrounding("\"")?.lowercase()
                // The prefix match runs against the lowercased SSID, so a keyword containing
                // uppercase letters never matches. Each keyword is cast to String, and a
                // non-String entry throws, which empties the result.
                val isPublic = ssid != null && NetworkKeywords.publicNetworkKeywords.any { ssid.startsWith(it as String) }

                // A public match yields the HIGH issue with a notification title and shouldNotify
                // set. Any other SSID yields the LOW issue below.
                if (isPublic) {
                    issues.add(
                        SecurityIssue(
                            id = IssueId.NO_VPN_PUBLIC_WIFI,
                            title = rp.getString(R.string.network_sec_title_no_vpn_public_protected_1),
                            notificationTitle = rp.getString(R.string.notification_vpn_public),
                            description = rp.getString(R.string.network_sec_desc_no_vpn_public),
                            threatDescription = rp.getString(R.string.network_sec_threat_no_vpn_public),
                            severity = RiskLevel.HIGH,
                            recommendation = rp.getString(R.string.network_sec_recommend_no_vpn_public),
                            shouldNotify = true
                        )
                    )
                } else {
                    // The non-public issue sets no notification title and does not pass
                    // shouldNotify.
                    issues.add(
                        SecurityIssue(
                            id = IssueId.NO_VPN,
                            title = rp.getString(R.string.network_sec_title_no_vpn_not_private),
                            description = rp.getString(R.string.network_sec_desc_no_vpn),
                            threatDescription = rp.getString(R.string.network_sec_threat_no_vpn),
                            severity = RiskLevel.LOW,
                            recommendation = rp.getString(R.string.network_sec_recommend_no_vpn)
                        )
                    )
                }
            }
            issues
        }.getOrDefault(emptyList())
    }
}
