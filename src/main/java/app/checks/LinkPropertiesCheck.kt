package app.checks

import android.Manifest
import android.content.pm.PackageManager
import android.net.LinkProperties
import androidx.core.content.ContextCompat
import app.network.SecurityIssue

/**
 * Runs the checks on the current network's link properties when network state permission is granted.
 */
internal class LinkPropertiesCheck(
    private val checker: SecurityCheckRunner,
    private val linkProperties: LinkProperties
) {
    /**
     * Returns null, not an empty list, both when network state permission is missing and when the
     * provider throws.
     */
    suspend fun check(): List<SecurityIssue>? {
        if (ContextCompat.checkSelfPermission(checker.context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        return checker.runSuspendSafely { listOfNotNull(NetworkIssueProvider(checker, linkProperties).proxyIssue()) }.getOrNull()
    }
}
