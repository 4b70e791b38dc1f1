/*
 * Returns the mobile network issues only when phone state permission is granted and the current
 * network is cellular. Otherwise, or when the lookup throws, it returns an empty list.
 */
package app.checks

import android.Manifest
import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import app.network.SecurityIssue

/**
 * Runs the cellular checks when phone state permission is granted and the network uses cellular transport.
 */
internal class PhoneStateCheck(
    private val networkCapabilities: NetworkCapabilities,
    private val checker: SecurityCheckRunner
) {
    suspend fun check(): List<SecurityIssue> {
        val ctx = checker.context
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return emptyList()
        // This gate runs after the permission gate, so Wi-Fi and other non-cellular networks never
        // reach the provider.
        if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            return emptyList()

        // runSuspendSafely turns any Exception from mobileNetworkIssues into a failure, and
        // getOrDefault maps that failure to an empty list.
        return checker.runSuspendSafely { SecurityIssueProvider(checker).mobileNetworkIssues() }.getOrDefault(emptyList())
    }
}
