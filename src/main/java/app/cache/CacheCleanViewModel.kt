package app.cache

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsUtil
import app.campaign.CacheSizeReader
import app.dialog.DialogState
import app.files.size.CacheItem
import app.media.MediaViewModel
import app.media.SortMode
import app.media.SortOption
import app.drarodor.DraroDor
import app.scanresults.ResultCache
import cleaner.CacheAction
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.evralor.security.MainApplication
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CacheCleanViewModel @Inject constructor(
    val junkResultStorage: ResultCache,
    val cacheUtils: CacheSizeReader,
    val context: MainApplication,
    val analyticsUtil: AnalyticsUtil
) : MediaViewModel() {

    override val sortMode: SortMode = SortMode.CACHE

    val _groupedItems = MutableStateFlow<Map<String, List<CacheItem>>>(emptyMap())
    val groupedItems: StateFlow<Map<String, List<CacheItem>>> = _groupedItems


    var pendingDialog: DialogState? = null

    override fun onSortChanged(selectedSort: SortOption) {

    }


   override  fun onBack(onBackClick: () -> Unit) {
       viewModelScope.launch {
           ClearSessionsCoroutine(
               viewModel = this@CacheCleanViewModel,
               onBackClick = onBackClick
           )
       }
    }


     val selectedItems = mutableListOf<CacheItem>()


    init {
        // Initialize the visibility map in the ViewModel
        pendingRequests["SYSTEM_APPS"] = false
        pendingRequests["BELOW_10MB"] = false
        pendingRequests["NON_SYSTEM_APPS"] = true
    }

    override  fun toggleSelectAll() {
        val currentGrouped = _groupedItems.value
        val allItems = currentGrouped.values.flatten()
        // Needs at least one item, so an empty list counts as not all selected; below, every item
        // gets the opposite of this flag.
        val allSelected = allItems.isNotEmpty() && allItems.all { it.isSelected }

        currentGrouped.forEach { (_, items) ->
            items.forEach { it.isSelected = !allSelected }
        }

        // Items are changed in place and the flow value is not replaced, so the new total is
        // pushed here.
        updateTotalSize()
    }


     fun isAllSelected(): Boolean {
        // Unlike toggleSelectAll, this returns true when there are no items.
        return _groupedItems.value.values.flatten().let { it.all { f -> f.isSelected } }
    }

    fun updateTotalSize() {
        var total = 0L
        // This local list shadows the selectedItems property, which is left unchanged. Selected
        // sizes of 1000 and 500 give a total of 1500.
        val selectedItems =
            _groupedItems.value.values.flatten().filter { it.isSelected }
        selectedItems.forEach { total += it.cacheSize }
        DraroDor.setTotalSize(total)
        updateSize(total)
    }

    override  fun onAction(action: CacheAction?) {
        updateVisibility(true)
        viewModelScope.launch {
            ProcessDeletionCoroutine(
                viewModel = this@CacheCleanViewModel,
                item = action)
        }
    }


    }
