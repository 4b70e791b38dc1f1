/*
 * Returns the Wi-Fi Direct issues only when the required permissions are granted and the current
 * network carries Wi-Fi transport. Every other case, including an exception from the lookup, gives
 * an empty list.
 */
package app.checks

import android.Manifest
import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import app.network.SecurityIssue

/**
 * Runs the Wi-Fi checks when the permissions are granted and the network uses Wi-Fi transport.
 */
internal class WifiTransportCheck(
    private val networkCapabilities: NetworkCapabilities,
    private val checker: SecurityCheckRunner
) {
    suspend fun check(): List<SecurityIssue> {
        val ctx = checker.context

        val wifiPerm = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE)
        val networkPerm = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_NETWORK_STATE)
        // Before API 33 this value is PERMISSION_GRANTED, so only the first two permissions
        // decide.
        val nearbyWifiPerm =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.NEARBY_WIFI_DEVICES)
        } else PackageManager.PERMISSION_GRANTED

        val hasPermission = wifiPerm == PackageManager.PERMISSION_GRANTED &&
                networkPerm == PackageManager.PERMISSION_GRANTED &&
                nearbyWifiPerm == PackageManager.PERMISSION_GRANTED

        if (!hasPermission) return emptyList()

        // The transport is checked after the permissions. A cellular or other non-Wi-Fi network
        // returns empty without calling the provider.
        if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
            return emptyList()

        // A new SecurityIssueProvider is built on each call, and a thrown exception becomes an
        // empty list through runSuspendSafely.
        return checker.runSuspendSafely { SecurityIssueProvider(checker).wifiDirectIssues() }.getOrDefault(emptyList())
    }
}
