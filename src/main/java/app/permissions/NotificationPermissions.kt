/*
 * Wraps the app's permission requester for the notification permission. It also gives a Context
 * helper that opens this app's page in the system notification settings.
 */
package app.permissions

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import app.settings2.LocalSettingsRepo
import common.AppUtils

/**
 * Asks for [permissions] (the notification permission) through the app's requester: the
 * [rationaleMessage] dialog, then the system; once the system no longer asks, the [warningText]
 * dialog offers the settings ([onOpenSettings]). [onRequested] follows a grant or a denial.
 */
@Composable
fun RequestNotificationPermission(
    permissions: List<String>,
    warningText: String,
    rationaleMessage: String,
    onRequested: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    // onRequested is passed for both the grant and the denial. The settings repo is read from
    // LocalSettingsRepo in the current composition.
    AppUtils.PermissionsRequester(permissions, rationaleMessage, warningText, onRequested, onRequested, onOpenSettings, LocalSettingsRepo.current)
}

/** Opens the system's notification settings of this app. */
fun Context.openAppNotificationSettings() {
    // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the settings screen, and
    // the package extra selects this app's page.
    startActivity(
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
