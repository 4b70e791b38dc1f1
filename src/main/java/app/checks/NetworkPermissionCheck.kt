/*
 * Checks a given network for captive portal issues, but only when ACCESS_NETWORK_STATE is granted.
 * Without the permission, or if the safely run provider call fails, it returns an empty list.
 */
package app.checks

import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import app.network.SecurityIssue

class NetworkPermissionCheck(
    private val capabilities: NetworkCapabilities, private val checker: SecurityCheckRunner,
) {

    suspend operator fun invoke(): List<SecurityIssue> {
        val context = checker.context
        val status = androidx.core.content.ContextCompat.checkSelfPermission(
            context, android.Manifest.permission.ACCESS_NETWORK_STATE
        )

        return if (status == PackageManager.PERMISSION_GRANTED) {
            checker.runSuspendSafely {
                NetworkIssueProvider(checker, capabilities).captivePortalIssues()
            }.getOrDefault(emptyList())
        } else {
            emptyList()
        }
    }
}
