/*
 * Runs a cloud scan over a list of package names and reports progress through a listener. Each
 * name is turned into a PkgInfo through the client, using the package manager that the ScanManager
 * holds. The gathered list then goes to one cloudScan call. The listener hears onScanStarted
 * first, then either onScanFinished or onScanError. A failed lookup is logged and only that
 * package is skipped, while a failing scan becomes a single onScanError with code -1.
 */
package app.continuation

import android.content.pm.ApplicationInfo
import android.util.Log
import com.trustlook.sdk.cloudscan.CloudScanClient
import com.trustlook.sdk.cloudscan.CloudScanListener
import com.trustlook.sdk.cloudscan.ScanResult
import com.trustlook.sdk.data.AppInfo
import com.trustlook.sdk.data.PkgInfo

/**
 * Scans the given installed packages with the given listener and client: the package scan that
 * SelbeRixRunner starts (kind 9 of the merged app.security.ui.DispatchLambda).
 */
class PackageScanAction(
    private val packages: List<String>,
    private val repository: ScanManager,
) : (CloudScanListener, CloudScanClient) -> Unit {
    override fun invoke(listener: CloudScanListener, client: CloudScanClient) {
        // Only packages whose PkgInfo was built end up here, so this list can be shorter than
        // packages, or empty.
        val list = ArrayList<PkgInfo>()
        for (s in packages) {
            var info: PkgInfo? = null
            try {
                // getPackageInfo throws for a package that is not installed. The catch
                // logs it and drops that package, so one bad name does not stop the rest.
                // With no applicationInfo the source dir is passed as null.
                val applicationInfo: ApplicationInfo? = repository.packageManager.getPackageInfo(s, 0).applicationInfo
                info = client.populatePkgInfo(s, applicationInfo?.publicSourceDir, false)
            } catch (e: Exception) {
                Log.e("SelbeRixRepository", "Failed to populate PkgInfo for package: $s", e)
            }
            if (info != null) {
                list.add(info)
            }
        }
        list.size
        try {
            // The start callback fires only after the package list is built. An empty list
            // is still sent to the scan.
            listener.onScanStarted()
            val result: ScanResult? = client.cloudScan(list, false)
            result?.list?.size
            // A null result or null list is reported as a finished scan with no apps, not
            // as an error.
            val apps: List<AppInfo> = result?.list ?: emptyList()
            listener.onScanFinished(apps)
        } catch (e: Exception) {
            // Anything thrown inside the block lands here, including a throw from the listener's
            // own callbacks, and it is reported with code -1.
            Log.e("SelbeRixRepository", "Failed to scan packages", e)
            listener.onScanError(-1, "Failed to scan packages")
        }
    }
}
