/*
 * Reports Bluetooth discoverability issues only when the app holds the Bluetooth permission for
 * the running Android version. Detection is delegated to SecurityIssueProvider through the
 * runner's safe wrapper.
 */
package app.checks

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import app.network.SecurityIssue

class BluetoothPermissionCheck(
    private val checker: SecurityCheckRunner,
) {
    suspend operator fun invoke(): List<SecurityIssue> {
        val context = checker.context
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Manifest.permission.BLUETOOTH_SCAN
        } else {
            Manifest.permission.BLUETOOTH
        }

        val status = androidx.core.content.ContextCompat.checkSelfPermission(context, permission)

        val granted = status == PackageManager.PERMISSION_GRANTED
        // A missing permission and a failed run both yield an empty list.
        return if (!granted) emptyList() else checker.runSuspendSafely {
            SecurityIssueProvider(
                checker = checker
            ).bluetoothDiscoverableIssues()
        }.getOrDefault(emptyList())
    }
}
