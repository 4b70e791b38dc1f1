/*
 * Requests a runtime permission in three ways. If the permission is already granted it calls
 * onGranted, if the activity says a rationale should be shown it records the permission and raises
 * the rationale flag, and otherwise it records the permission and launches the system request.
 */
package app.security.ui

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

class PermissionRequester(
    val context: Context,
    val activity: Activity?,
    val permissionLauncher: ActivityResultLauncher<String>,
    val rationaleState: MutableState<String?>,
    val rationaleShown: MutableState<Boolean>,
    val onGranted: (String) -> Unit,
    val kind: Int,
) : (String) -> Unit {

    override fun invoke(permission: String) {
        val permissionCheckResult = androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
        // Zero is PackageManager.PERMISSION_GRANTED.
        if (permissionCheckResult == 0) {
            onGranted(permission)
        } else {
            if (activity != null && activity.shouldShowRequestPermissionRationale(permission)) {
                rationaleState.value = permission
                rationaleShown.value = true
            } else {
                rationaleState.value = permission
                permissionLauncher.launch(permission)
            }
        }
    }
}
