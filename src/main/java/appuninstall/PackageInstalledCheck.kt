/*
 * Reports whether a package is installed by asking the package manager for its application info.
 */
package appuninstall

import android.content.pm.PackageManager
import app.common.AppComponent

class PackageInstalledCheck(
    private val viewModel: AppUninstallerViewModel,
    private val packageName: String
) {
    fun run(): Boolean {
        val packageManager = (viewModel.repository as AppComponent).context.packageManager
        return try {
            // Flags of 0 request no extra data. Only whether NameNotFoundException is thrown
            // matters, and any other exception propagates.
            packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
