package app.cleaner

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.images.ImageDao
import ee.evralor.security.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaStoreHelper as MediaScanner
import app.settings2.CacheStore
import app.util5.ErrorReporter
import java.util.Collections

class ScanReviewViewModel(
    private val context: MainApplication,
    val settingsRepo: CacheStore,
    val imageDao: ImageDao
) : ViewModel() {

    var scanJob: ((Any?) -> Unit)? = null

    // -----------------------------------------------------------------
    // State
    // -----------------------------------------------------------------
    val loadingState = MutableLiveData(false)
    val loading              = loadingState
    val itemsState   = MutableStateFlow<List<MarkerBase>?>(emptyList<MarkerBase>())
    val items                = itemsState
    /**
     * Wrapped in synchronized collections because IO-dispatcher coroutines and main-thread callers
     * both touch them.
     */
    val selectedItems        = Collections.synchronizedList(mutableListOf<Boolean>())

    /**
     * The position in this list must match GroupEntry.groupId, because clicks look groups up by
     * that id as an index.
     */
    val allGroups = Collections.synchronizedList(mutableListOf<MutableList<GroupEntry>>())
    val seenKeys  = Collections.synchronizedSet(mutableSetOf<Int>())


    private val busyState    = MutableLiveData<Boolean>()
    val busy                 = busyState

    // -----------------------------------------------------------------
    // Navigation events
    val navigationEvent = MutableLiveData<Long>()
    val navigationEvents      = navigationEvent

    // -----------------------------------------------------------------
    // Selection mode
    // -----------------------------------------------------------------
    val selectionModeState = MutableLiveData(false)
    val selectionMode              = selectionModeState

    // -----------------------------------------------------------------------------
    // Messages and errors
    private val messageState = MutableLiveData<Boolean>()
    val messages             = messageState
    val errorState   = MutableLiveData<Boolean>()

    val mediaScanner = MediaScanner(context.applicationContext)

    // Start index and URIs of the group opened from the list, or null when nothing is open
    private val mutableGroupSelection = MutableStateFlow<Pair<Int, List<Uri>>?>(null)
    val groupSelection = mutableGroupSelection.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) { refreshGroupsJob(this@ScanReviewViewModel) }
        viewModelScope.launch { ObserveEventsCoroutine(this@ScanReviewViewModel).observe() }
    }

    fun applySelectionAsync(items: List<Uri>, selected: Boolean) {
        items.toString()
        viewModelScope.launch(Dispatchers.IO) { clearCacheJob(this@ScanReviewViewModel, items, selected) }
    }

    private fun reloadGroups() {
        viewModelScope.launch(Dispatchers.IO) {
            BuildGroupsCoroutine(this@ScanReviewViewModel).build()
        }
    }

    fun loadGroups() {
        viewModelScope.launch(Dispatchers.IO) {
            DeleteSelectedCoroutine(this@ScanReviewViewModel)(this)
        }
    }


    /**
     * Starts a background job when [forceRescan] is set, then clears the busy flag.
     */
    fun refreshIfRequested(forceRescan: Boolean) {
        if (forceRescan) {
            viewModelScope.launch(Dispatchers.IO) { saveStateJob(this@ScanReviewViewModel) }
        }
        // Cleared at once, without waiting for the launched job. setValue must run on the main
        // thread.
        busyState.value = false
    }

    /**
     * Publishes the group to open, or null when the index or group id is out of range. Unsupported
     * item types return early and keep the previous selection.
     */
    fun onItemClick(messageStateIndex: Int) {
        val item = itemsState.value?.getOrNull(messageStateIndex)

        if (item != null) {
            when (item) {
                is ContentItem -> {
                    val group = allGroups.getOrNull(item.entry.groupId)
                    if (group != null) {
                        val uris = group.map { it.uri }
                        // Gives -1 when the entry's uri is not in its group.
                        val index = group.indexOfFirst { it.uri == item.entry.uri }
                        val state = Pair(index, uris)
                        mutableGroupSelection.value = state
                        return
                    }
                }

                is HeaderItem -> {
                    val group = allGroups.getOrNull(item.group.groupId)
                    if (group != null) {
                        val uris = group.map { it.uri }
                        val state = Pair(0, uris)
                        mutableGroupSelection.value = state
                        return
                    }
                }

                else -> {
                    Log.d("ScanReviewViewModel", "Unsupported item type found at index $messageStateIndex")
                    return
                }
            }

        }

        mutableGroupSelection.value = null
    }

    /**
     * Stores the paths of the entries whose selection equals [selected] as favorites,
     * re-sorts every group and reloads the groups.
     */
    fun addToFavorites(selected: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        // Paths repeated across groups are kept once, and entries whose uri has no path are
        // dropped. Three selected entries with two sharing a path give two paths.
        val items = allGroups.flatten()
            .filter { it.selected == selected }
            .distinctBy { it.uri.path }
            .mapNotNull { it.uri.path }

        items.toString()

        if (items.isEmpty()) {
            ErrorReporter.report(
                Log.i("ScanReviewViewModel", "No selected items to add to favorites.")
            )
            return@launch
        }

        imageDao.updateFavoriteTx(items)

        // The sort is stable, so headers move to the front and the rest keep their order: [item A,
        // header, item B] becomes [header, item A, item B].
        allGroups.forEach { list ->
            list.sortWith(compareByDescending<GroupEntry> { it.isHeader })
        }

        // Launches a separate coroutine and does not wait for the rebuild.
        reloadGroups()

        withContext(Dispatchers.Main) {
            showFavoritesToastJob(this@ScanReviewViewModel, items)
        }

        items.toString()
        // postValue, because this runs on an IO thread where setValue would throw.
        navigationEvent.postValue(0L)
    }

    // -----------------------------------------------------------------
    // Deletion, as the delete coroutines and the result collector use it
    // -----------------------------------------------------------------
    /** The uris of the deletion under way, applied again when the user approves it. */
    val pendingDeleteUris: MutableList<Uri> = Collections.synchronizedList(mutableListOf<Uri>())

    /** Takes the removed uris out of the group open in the viewer. */
    fun removeSelectedUris(excluded: List<Uri>) {
        val selection = mutableGroupSelection.value ?: return
        val remaining = selection.second.filter { it !in excluded }
        mutableGroupSelection.value = if (remaining.isEmpty()) {
            null
        } else {
            // An index past the new end steps back one, then is kept inside the list.
            val index = selection.first
            val newIndex = if (index >= remaining.size) (index - 1).coerceIn(0, remaining.size - 1) else index.coerceIn(0, remaining.size - 1)
            Pair(newIndex, remaining)
        }
    }

    /** Closes the viewer, as ViewModelActions' last kind does. */
    fun closeGroup() {
        mutableGroupSelection.value = null
    }

    /** Forgets the deleted images' rows (paths) in the database. */
    suspend fun saveGroups(paths: List<String>) {
        imageDao.deleteByUris(paths)
    }

    fun updateSelectionState() = updateSelectionState(this)

    fun calculateSelectedItemsSize() = selectedSizeJob(this)

    /** Hands the bytes freed to the screen's callback (scanJob), as NotifyLongJob does. */
    fun showSideSheetLongCleaningNotification(size: Long) {
        scanJob?.invoke(size)
    }

    // -----------------------------------------------------------------
    // Row callbacks of the review list (CacheItemComposable): a tap opens the row's group, a
    // checkbox toggles the row (a header its whole group), the arrow folds the group.
    // -----------------------------------------------------------------
    /** Groups whose entries are listed (seenKeys, by group id). */
    val expandedGroups: Set<Int> get() = seenKeys

    fun onEntryClick(index: Int) = onItemClick(index)

    fun onGroupClick(index: Int) = onItemClick(index)

    /** The row's checkbox: toggleItemJob flips the row at [index], as the checkbox shows it. */
    fun onEntryCheckedChange(index: Int, checked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { toggleItemJob(this@ScanReviewViewModel, index) }
    }

    fun onGroupCheckedChange(index: Int, checked: Boolean) = onEntryCheckedChange(index, checked)

    /** As ToggleSelectionJob: adds or removes the group id in seenKeys, then rebuilds the list. */
    fun toggleGroupExpanded(groupId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!seenKeys.remove(groupId)) seenKeys.add(groupId)
            reloadGroups()
        }
    }

    companion object {
        /** Rebuilds the flattened list from the groups, off the main thread. */
        fun reloadGroups(viewModel: ScanReviewViewModel) = viewModel.reloadGroups()
    }
}
