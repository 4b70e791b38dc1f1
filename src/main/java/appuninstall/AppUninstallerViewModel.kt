/*
 * Holds the uninstall screen's state as LiveData: the loaded and sorted app list, a loading flag
 * and the package names marked for uninstall. Loaders post their results here. setPackageSelected
 * builds a new pending list on every change.
 */
package appuninstall

import app.analytics.AnalyticsUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Marker
import app.gallery.ui.StorageAccessSupplier
import app.storage2.SortMode
import sorting.SelectorComparator

class AppUninstallerViewModel(
    val repository: Marker,
    @Suppress("UNUSED_PARAMETER") storageAccessSupplier: StorageAccessSupplier?,
    val analyticsUtil: AnalyticsUtil
) : ViewModel() {

    val filteredPackages: MutableLiveData<List<App>?> = MutableLiveData()
    /**
     * A null mode, or any mode other than the two alphabetical ones, keeps the list in its loaded
     * order.
     */
    var sortMode: SortMode? = null
    /**
     * Counts how many times usage-access settings have been opened. CheckUsageStatsPermission
     * opens them only while this is zero.
     */
    var settingsOpenCount: Int = 0
    val selectedPackages: MutableLiveData<List<String>> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val pendingUninstalls: MutableLiveData<MutableList<String>?> = MutableLiveData()

    /**
     * Copies into a fresh list before assigning it, so observers receive a new instance. Selecting
     * a package twice adds a duplicate, and deselecting removes only its first occurrence. Because
     * it uses .value, it must be called on the main thread.
     */
    fun setPackageSelected(packageName: String, selected: Boolean) {
        val list = ArrayList<String>()
        val current = pendingUninstalls.value
        if (current != null) {
            list.addAll(current)
        }
        if (selected) {
            list.add(packageName)
        } else if (list.contains(packageName)) {
            list.remove(packageName)
        }
        pendingUninstalls.value = list
    }

    fun sortPackages(packages: List<App>?): List<App>? {
        return when (sortMode) {
            SortMode.ALPHA_UP -> packages?.sortedWith(SelectorComparator(20))
            SortMode.ALPHA_DOWN -> packages?.sortedWith(SelectorComparator(21))
            else -> packages
        }
    }
}
