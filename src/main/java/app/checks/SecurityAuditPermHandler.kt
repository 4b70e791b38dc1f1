/*
 * Collects the grant state of several permission groups and publishes it as one PermissionStatus
 * through a StateFlow. Each group becomes a map from permission name to granted flag. Collectors
 * see PermissionStatus.EMPTY until checkPermissions has completed once.
 */
package app.checks

import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.security.SecuritySettingsRepo
import ee.evralor.security.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class SecurityAuditPermHandler(
    private val context: MainApplication,
    settingsRepo: SecuritySettingsRepo,
) {
    val permissionState = MutableStateFlow(PermissionStatus.EMPTY)
    val permissionStatus: StateFlow<PermissionStatus> = permissionState

    /**
     * The same statuses, under the name the network security repository reads.
     */
    val auditState: StateFlow<PermissionStatus> get() = permissionStatus
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    suspend fun checkPermissions() {
        try {
            // The work runs on Dispatchers.Default. Any exception is logged below, and the flow
            // keeps its previous value.
            withContext(scope.coroutineContext) {
                val coreStatus = buildPermissionMap(CoreNetworkPermission.INSTANCE)

                val locationStatus = buildPermissionMap(LocationPermission.INSTANCE)

                val notificationStatus = buildPermissionMap(NotificationPermission.INSTANCE)
                // Background location is only queried once every foreground location permission is granted
                val backgroundStatus = if (locationStatus.values.all { it }) {
                    // Calling all on an empty map returns true. So if the location group was
                    // skipped for its SDK level, background location is still queried.
                    buildPermissionMap(BackgroundLocationPermission.INSTANCE)
                } else {
                    emptyMap()
                }

                val status = PermissionStatus(
                    coreStatus,
                    locationStatus,
                    backgroundStatus,
                    notificationStatus
                )
                // A StateFlow drops a value equal to its current one, so an unchanged result does
                // not wake collectors.
                permissionState.emit(status)
            }
        } catch (e: Exception) {
            Log.e("SecurityAuditPermHandler", "Error checking permissions", e)
        }
    }

    /**
     * Returns an empty map when the device SDK is below the group's minSdk; for example, a group
     * with minSdk 33 on SDK 31 gives an empty map. Entries in permissions that are not Strings are
     * dropped.
     */
    private fun buildPermissionMap(group: PermissionGroup): Map<String, Boolean> =
        group.takeIf { it.minSdk.let { minSdk -> minSdk == null || Build.VERSION.SDK_INT >= minSdk } }
            ?.permissions?.filterIsInstance<String>()
            ?.associateWith { permission ->
                androidx.core.content.ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }
            .orEmpty()
}
