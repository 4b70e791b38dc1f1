/*
 * Builds a list of installed apps that hold cache data, with their label, icon, cache size and
 * system flag, and keeps a running byte total. scanInstalledApps walks every installed package and
 * asks cacheUtils for its cache size. It checks the caller's coroutine context for cancellation
 * before each package. Each entry with a nonzero size is appended to results, and the new total is
 * posted to scanStatus on the main dispatcher.
 */
package app.files

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.campaign.CacheSizeReader
import app.files.size.CacheItem
import cleaner.CacheAction
import ee.evralor.security.MainApplication
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.base.ScanBase

@SuppressLint("StaticFieldLeak")
class AppCacheScanner(
    private val context: MainApplication,
    private val cacheUtils: CacheSizeReader
) : ScanBase(3) {

    override val category = CacheAction.CACHE
    val results = ArrayList<CacheItem>()
    var totalSize = 0L
    @SuppressLint("QueryPermissionsNeeded")
    suspend fun scanInstalledApps(scanContext: CoroutineContext) {
        // Reset first so that a repeated scan does not add to the counts left by an earlier run.
        totalSize = 0
        results.clear()
        val pm = context.packageManager
        val apps = pm.getInstalledApplications(PackageManager.GET_META_DATA)

        for (app in apps) {
            if (!scanContext.isActive) {
                throw CancellationException("Scanning was cancelled")
            }
            val packageName = app.packageName
            val cacheSize = cacheUtils.getCacheSize(packageName)

            // Packages that report a zero or negative size are skipped, so they never appear in
            // results or in the total.
            if (cacheSize > 0) {
                val label = pm.getApplicationLabel(app).toString()
                val dr = app.loadIcon(pm)
                val isSystem = (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                val item = CacheItem(
                    packageName = app.packageName,
                    appName = label,
                    icon = dr!!,
                    cacheSize = cacheSize,
                    isSystemApp = isSystem,
                    isSelected = false
                )
                results.add(item)
                totalSize += cacheSize

                withContext(Dispatchers.Main) { scanStatus?.add(totalSize) }
            }
        }
    }
}
