package app.scan2

import android.content.pm.PackageManager
import android.util.Log
import app.selberix.SelbeRixResultEntity

/** Caches the icon of each result's package once; a package that is not installed gets null. */
internal suspend fun loadAppIconsCoroutine(apps: List<SelbeRixResultEntity>, viewModel: ScanViewModel) {
    for (app in apps) {
        val pkgName = app.packageName
        if (!viewModel.resultsMap.containsKey(pkgName)) {
            val icon = try {
                viewModel.packageManager.getApplicationIcon(pkgName)
            } catch (notFound: PackageManager.NameNotFoundException) {
                Log.e("AvResultViewModel", "App icon not found for package: $pkgName")
                null
            }
            viewModel.resultsMap[pkgName] = icon
        }
    }
}
