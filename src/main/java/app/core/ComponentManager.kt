/*
 * Builds the list of user-installed apps for display, each with its label, icon, storage size and
 * last-use date. getInstalledPackages reads the usage map once, then filters and maps the
 * installed applications, calling storageSize for each app. context is lateinit, and every method
 * reads it inside a try. If it is read before being assigned, the list call returns null. A
 * failure inside either helper gives 0 or an empty map, so the list is still built.
 */
package app.core

import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Process
import android.os.storage.StorageManager
import android.util.Log
import app.storage2.AppInfo2
import ee.evralor.security.MainApplication
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The apps the user installed (system apps and this app left out), each with its storage size
 * (app, data and cache, through StorageStatsManager) and its last use (through UsageStatsManager,
 * which answers only once usage access is granted; otherwise the date is 0).
 */
class ComponentManager {
    lateinit var context: MainApplication

    /** Null when the package list can't be read. */
    fun getInstalledPackages(): List<AppInfo2>? {
        return try {
            val pm = context.packageManager
            // Read once before the loop, so the year-long usage query runs a single time rather
            // than once per app.
            val lastUsed = lastUseTimes()
            pm.getInstalledApplications(PackageManager.GET_META_DATA)
                .filter { (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && it.packageName != context.packageName }
                .map { app ->
                    AppInfo2(
                        appName = pm.getApplicationLabel(app).toString(),
                        packageName = app.packageName,
                        totalStorage = storageSize(app),
                        dateLastUsed = Date(lastUsed[app.packageName] ?: 0L),
                        appIcon = app.loadIcon(pm),
                    )
                }
        } catch (e: Exception) {
            Log.e("ComponentManager", "Error listing installed apps", e)
            null
        }
    }

    /**
     * Any failure of the stats query counts the app as 0 bytes, so one unreadable package does not
     * empty the whole list.
     */
    private fun storageSize(app: ApplicationInfo): Long = try {
        val stats = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
        val storage = stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, app.packageName, Process.myUserHandle())
        storage.appBytes + storage.dataBytes + storage.cacheBytes
    } catch (e: Exception) {
        0L
    }

    /** The last time each package was in the foreground over the past year. */
    private fun lastUseTimes(): Map<String, Long> = try {
        val usage = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()
        // The aggregate call merges all intervals per package, so each package name maps to a
        // single latest time.
        usage.queryAndAggregateUsageStats(now - TimeUnit.DAYS.toMillis(365), now).mapValues { it.value.lastTimeUsed }
    } catch (e: Exception) {
        emptyMap()
    }

    companion object
}
