/*
 * Holds the cache-cleaning screen's state: cache items grouped under string keys in a state flow,
 * which the selection and size methods read by flattening all groups. Opening an app's system App
 * Info screen stores that package and its current cache size in pendingDialog, and the next
 * onResume takes the pair and starts a size recalculation on the IO dispatcher. Selection changes
 * set each item's isSelected flag in place, then updateTotalSize sums the selected sizes and
 * passes the total on. Loading a category calls updateVisibility(true) before it launches the
 * deletion coroutine in viewModelScope.
 */
package app.cache

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsUtil
import app.campaign.CacheSizeReader
import app.selection.saveSelectedSize
import app.files.size.CacheItem
import app.media.MediaViewModel
import app.media.SortMode
import app.media.SortOption
import app.scanresults.ResultCache
import cleaner.CacheAction
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.evralor.security.MainApplication
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class CacheCleanViewModel @Inject constructor(
    @JvmField
    val junkResultStorage: ResultCache,
    val cacheUtils: CacheSizeReader,
    val context: MainApplication,
    val analyticsUtil: AnalyticsUtil
) : MediaViewModel() {

    /**
     * Fixed sort mode this screen reports to the base class.
     */
    override val sortMode: SortMode = SortMode.CACHE

    /**
     * Items keyed by group; every reader below flattens all groups into one list.
     */
    val _groupedItems = MutableStateFlow<Map<String, List<CacheItem>>>(emptyMap())
    val groupedItems: StateFlow<Map<String, List<CacheItem>>> = _groupedItems


    /**
     * Package and size saved by openAppInfo; null when no return from App Info is awaited, so
     * onResume does nothing.
     */
    var pendingDialog: Pair<String, Long>? = null

    override fun applySort(selectedSort: SortOption) {

    }


   override  fun onBack(onBackClick: () -> Unit) {
       // Runs the session-clearing coroutine in viewModelScope and passes onBackClick along to it.
       viewModelScope.launch {
           ClearSessionsCoroutine(
               viewModel = this@CacheCleanViewModel,
               onBackClick = onBackClick
           )
       }
    }


     /**
      * updateTotalSize declares its own local list of the same name and does not fill this one.
      */
     @JvmField
     val selectedItems = mutableListOf<CacheItem>()

    /** True while the list is loading: the screen shows a spinner instead. */
    val enabledFlow: StateFlow<Boolean> get() = loadingPanels.asStateFlow()

    /**
     * Opens the system App Info screen of the package, where its cache can be cleared; the
     * package and its size are kept so the size is read again when the screen resumes.
     */
    fun openAppInfo(packageName: String) {
        // First match across all groups; a package not in the list gives 0, so the later
        // recalculation starts from an old size of zero.
        val cacheSize = _groupedItems.value.values.flatten().firstOrNull { it.packageName == packageName }?.cacheSize ?: 0L
        pendingDialog = Pair(packageName, cacheSize)
        viewModelScope.launch { logJunkCacheOpened(this@CacheCleanViewModel, packageName) }
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Back from App Info: the package opened there gets its cache size read again. */
    fun onResume() {
        val pending = pendingDialog ?: return
        // Cleared before recalculating so a second resume does not read the same package again.
        pendingDialog = null
        recalculateCacheSize(pending.first, pending.second)
    }

    fun recalculateCacheSize(packageName: String, oldSize: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // The three-argument call resolves to the top-level function that takes the view
            // model, not to this method.
            recalculateCacheSize(this@CacheCleanViewModel, packageName, oldSize)
        }
    }

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showCacheError(packageName: String) {
        Toast.makeText(context, "Error recalculating cache size for $packageName", Toast.LENGTH_SHORT).show()
    }


    init {
        // Initialize the visibility map in the ViewModel
        pendingRequests["SYSTEM_APPS"] = false
        pendingRequests["BELOW_10MB"] = false
        pendingRequests["NON_SYSTEM_APPS"] = true
    }

    override  fun toggleSelectAll() {
        val currentGrouped = _groupedItems.value
        val allItems = currentGrouped.values.flatten()
        // Example: three items with two selected gives false, so all three become selected; a
        // second call deselects all. An empty map gives false.
        val allSelected = allItems.isNotEmpty() && allItems.all { it.isSelected }

        currentGrouped.forEach { (_, items) ->
            items.forEach { it.isSelected = !allSelected }
        }

        updateTotalSize()
    }


     fun isAllSelected(): Boolean {
        // Also true when there are no items at all.
        return _groupedItems.value.values.flatten().let { it.all { f -> f.isSelected } }
    }

    fun updateTotalSize() {
        var total = 0L
        val selectedItems =
            _groupedItems.value.values.flatten().filter { it.isSelected }
        // Example: selected sizes 10 and 25 give a total of 35, which is saved and then passed to
        // updateSize.
        selectedItems.forEach { total += it.cacheSize }
        saveSelectedSize(total)
        updateSize(total)
    }

    override  fun loadCategory(action: CacheAction) {
        // Visibility is set before the coroutine starts, so it is already on while the deletion
        // runs.
        updateVisibility(true)
        viewModelScope.launch {
            ProcessDeletionCoroutine(
                viewModel = this@CacheCleanViewModel,
                item = action)
        }
    }


    }
