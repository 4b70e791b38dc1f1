/*
 * Reports how many cache bytes an installed package holds: it looks up the package's
 * ApplicationInfo, then asks StorageStatsManager for that app's stats on the volume given by its
 * storageUuid and uid.
 */
package app.campaign

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log

import ee.evralor.security.MainApplication

class CacheSizeReader(context: MainApplication) {
    val packageManager: PackageManager = context.packageManager
    val storageStatsManager: StorageStatsManager =
        context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager

    fun getCacheSize(packageName: String): Long {
        try {
            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)
            val storageStats: StorageStats = storageStatsManager.queryStatsForUid(
                applicationInfo.storageUuid,
                applicationInfo.uid
            )
            // Get the cache size from the storage stats
            val total = storageStats.cacheBytes
            return total
        } catch (e: Exception) {
            Log.e("CacheUtils", "Error getting cache size for package: $packageName", e)
            // Any failure, such as an unknown package or unreadable stats, is logged and gives 0,
            // so callers cannot tell a failure from an empty cache.
            return 0L
        }
    }
}
