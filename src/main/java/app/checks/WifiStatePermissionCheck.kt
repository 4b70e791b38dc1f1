/*
 * Returns the device-to-device issues only when the Wi-Fi state, network state and nearby Wi-Fi
 * permissions all pass. It checks no transport, so it runs on any network type, and it returns an
 * empty list otherwise.
 */
package app.checks

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.network.SecurityIssue

/**
 * Runs the Wi-Fi checks once the Wi-Fi state, network state and (on Android 13+) nearby Wi-Fi device permissions are granted.
 */
internal class WifiStatePermissionCheck(
    private val checker: SecurityCheckRunner
) {
    suspend fun check(): List<SecurityIssue> {
        val ctx = checker.context

        val hasWifiPermission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
        val hasNetworkPermission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
        // This permission exists only from API 33, so on older versions it counts as granted.
        val hasNearbyWifiPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.NEARBY_WIFI_DEVICES) == PackageManager.PERMISSION_GRANTED
        } else true

        if (!hasWifiPermission || !hasNetworkPermission || !hasNearbyWifiPermission) {
            return emptyList()
        }

        // A fresh provider is built on each call, and any exception from d2dIssues becomes an
        // empty list through runSuspendSafely.
        return checker.runSuspendSafely { SecurityIssueProvider(checker).d2dIssues() }.getOrDefault(emptyList())
    }
}
