/*
 * Builds one av_scan_result entity for each cloud-scored app, filling missing fields from the APK
 * path.
 */
package app.consent

import android.content.pm.PackageManager
import app.selberix.SelbeRixResultEntity
import com.trustlook.sdk.data.AppInfo
import java.io.File

/** Turns an app the cloud scan scored into its av_scan_result row. */
object ConsentActionFactory {
    /**
     * A file without a package is stored under its path. isInstalled says whether the package
     * manager knows the package.
     */
    fun fromAppInfo(appInfo: AppInfo, packageManager: PackageManager): SelbeRixResultEntity {
        val path = appInfo.apkPath ?: ""
        val packageName = appInfo.packageName
        // getPackageInfo throws for an unknown package, which runCatching turns into false; a null
        // package is never counted as installed.
        val isInstalled = packageName != null &&
            runCatching { packageManager.getPackageInfo(packageName, 0) }.isSuccess
        return SelbeRixResultEntity(
            packageName = packageName ?: path,
            appName = appInfo.appName ?: packageName ?: File(path).name,
            filePath = path,
            fileSize = if (path.isEmpty()) 0L else File(path).length(),
            score = appInfo.score,
            virusName = "",
            summary = null,
            isInstalled = isInstalled,
            lastScanTime = System.currentTimeMillis()
        )
    }
}
