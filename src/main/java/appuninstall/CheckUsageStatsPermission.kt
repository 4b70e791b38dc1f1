/*
 * Checks whether this app holds usage-access permission and sends the user to the system
 * usage-access settings at most once per view model. It then reloads the uninstall list in the
 * background whatever the outcome.
 */
package appuninstall

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckUsageStatsPermission(
    private val context: Context,
    private val viewModel: AppUninstallerViewModel
) {
    fun run() {
        var hasPermission = false
        try {
            @Suppress("DEPRECATION")
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            hasPermission = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
            ) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            Log.e("AppUninstallerRoute", "Error checking usage stats permission", e)
        }

        if (!hasPermission && viewModel.settingsOpenCount == 0) {
            // No new-task flag is set, so the context needs to be an activity for this start to
            // succeed.
            context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            viewModel.settingsOpenCount++
        }

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            LoadUninstallList(viewModel).run()
        }
    }
}
