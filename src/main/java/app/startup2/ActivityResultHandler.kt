/*
 * Routes an activity result to one of three handlers chosen by resultKind, reading and updating
 * pending state that is kept on MainActivity.
 */
package app.startup2

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ee.evralor.security.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation2.LoadingState

class ActivityResultHandler(val activity: MainActivity, val resultKind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (resultKind) {
            // Kind 0 reports a LoadingState event to the view model only for RESULT_OK, so a
            // cancelled result does nothing.
            0 -> {
                result.toString()
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.viewModel.onEvent(LoadingState.INSTANCE)
                }
            }
            1 -> {
                // Kind 1 acts only when pendingRequestCode is set, and then runs the job on the
                // main dispatcher.
                activity.pendingRequestCode?.let { code ->
                    CoroutineScope(Dispatchers.Main).launch {
                        HandleActivityResultJob(result, code, activity)()
                    }
                }

            }
            else -> {
                result.toString()
                val uninstalledPackages = mutableListOf<String>()

                // Any other kind checks each package in pendingItems, which the
                // PackageUninstallEvent branch fills. A lookup that throws NameNotFoundException
                // counts as uninstalled: the package gets a LoadConfigJob on IO and is removed,
                // while installed packages stay pending.
                for (packageName in activity.pendingItems) {
                    try {
                        activity.packageManager.getPackageInfo(packageName, 0)
                    } catch (_: PackageManager.NameNotFoundException) {
                        CoroutineScope(Dispatchers.IO).launch{
                            LoadConfigJob(packageName)()
                        }
                        // Removal is collected in a separate list and applied after the loop,
                        // because changing pendingItems while iterating it would throw
                        // ConcurrentModificationException.
                        uninstalledPackages.add(packageName)
                    }
                }

                // Remove uninstalled packages from the list
                activity.pendingItems.removeAll(uninstalledPackages)
            }
        }
    }
}
