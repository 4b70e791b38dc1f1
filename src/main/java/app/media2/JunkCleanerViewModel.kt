/*
 * Holds the junk cleaner screen's state: entries grouped by category in one state flow, a result
 * flag map, a map of expanded directories and a preview controller. Loading and sorting run as
 * separate tasks that write the flow. Every selection change rebuilds the affected list as copies
 * and writes a new map to the flow. Entries are matched by path, at the top level or one level
 * down among a directory's children. Changes made through toggleSelection, toggleSelectAll and the
 * set methods end by recomputing the selected total.
 */
package app.media2

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsUtil
import app.files.categories.UiState
import app.media.MediaViewModel
import app.media.SortMode
import app.media.SortOption
import app.scanresults.ResultCache
import app.selection.saveSelectedSize
import cleaner.CacheAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import android.content.ContentResolver
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.util.Size
import app.media.ReleaseUriJob
import java.io.File
import kotlinx.coroutines.withContext

class JunkCleanerViewModel(
    val junkResultStorage: ResultCache,
    val analyticsUtil: AnalyticsUtil
) : MediaViewModel() {
    override val sortMode = SortMode.FILE
    /**
     * Maps a category name to its entries; every selection and sort change replaces the whole map,
     * which the flow then emits.
     */
    val categories = MutableStateFlow<Map<String, List<UiState>>>(emptyMap())
    val categoriesFlow = categories
    val mutableResult = SnapshotStateMap<String, Boolean>()
    val result = mutableResult
    var category: CacheAction? = null
    /**
     * Mirrors the categories flow as LiveData, collecting it on the IO dispatcher.
     */
    private val resultLiveData: LiveData<Map<String, List<UiState>>> = categoriesFlow.map { it }.flowOn(Dispatchers.IO).asLiveData()
    fun getLiveData(): LiveData<*> = resultLiveData

    /**
     * A directory's own selected flag is ignored. E.g. a selected 100-byte file plus a directory
     * with a selected 30-byte and an unselected 20-byte child gives 130. Each size is truncated to
     * Long before summing.
     */
    fun updateTotalSize(it: JunkCleanerViewModel) {
        // selected plain files plus the selected children of directories
        val totalSize = it.categories.value.values.flatten().filterNot { it.isDirectory }.filter { it.selected }
                .sumOf { it.size.toLong() } +
                    it.categories.value.values
                        .flatten()
                        .filter { it.isDirectory }
                        .sumOf {
                            it.children?.filter { it.selected }
                                ?.sumOf {
                                    it.size.toLong()
                                } ?: 0L
                        }
        saveSelectedSize(totalSize)
        it.updateSize(totalSize)
    }

    override fun loadCategory(category: CacheAction) {
        this.category = category
        // Only these three cleaner categories load with every entry preselected.
        val removable = category == CacheAction.DOWNLOADED_FILES || category == CacheAction.USELESS_APKS || category == CacheAction.TEMP_FILES

        viewModelScope.launch(Dispatchers.IO) {
            CategoryLoader(this@JunkCleanerViewModel, category, removable).invoke()
        }
    }

    override fun toggleSelectAll() {
        // Fully selected means every entry is selected and each directory has all children
        // selected; an empty list counts as fully selected.
        val isFullySelected = categories.value.values.flatten().let { junkList ->
            junkList.all { it.selected && (it.children.isNullOrEmpty() || it.children?.all { it.selected } == true) }
        }

        // Every entry and child gets the opposite state, so one unselected child anywhere makes
        // the toggle select everything. Each setCategoryFiles call also recomputes the total.
        categories.value.forEach { (category, junkList) ->
            val selectedValue = !isFullySelected
            setCategoryFiles(category, ArrayList(junkList.map { junk ->
                val update = junk.children?.map { it.copy(selected = selectedValue) }
                junk.copy(selected = selectedValue, children = update)
            }))
        }

        updateTotalSize(this)
    }

    override fun applySort(selectedSort: SortOption) {
        viewModelScope.launch {
            SortCategoriesTask(this@JunkCleanerViewModel, selectedSort).invoke()
        }
    }

    override fun onBack(onBackClick: () -> Unit) {
        setListener {
            onBackClick()
            true
        }
    }

    fun updateTotalSize() {
        updateTotalSize(this)
    }

    /**
     * Changes only a top-level entry of the category, matched by path, and leaves its children as
     * they are. It does not recompute the total; toggleSelection does that afterwards.
     */
    fun updateFileSelection(category: String, junkFile: UiState, selected: Boolean) {
        val id = junkFile.name
        val updatedFiles = categories.value[category]?.map {
            if (it.path == junkFile.path) it.copy(selected = selected) else it
        }
        updatedFiles?.let {
            val updatedCategories = categories.value.toMutableMap()
            updatedCategories[category] = it
            categories.value = updatedCategories
        }
    }

    /**
     * Swaps in the entry with the same path. When the category or the path is missing, nothing is
     * replaced, but the total is still recomputed.
     */
    fun replaceFile(category: String, updatedFile: UiState) {
        val currentCategories = categories.value.toMutableMap()
        val files = currentCategories[category]?.toMutableList()
        val fileIndex = files?.indexOfFirst { it.path == updatedFile.path } ?: -1
        if (fileIndex >= 0) {
            files?.set(fileIndex, updatedFile)
            currentCategories[category] = files?.toList() ?: emptyList()
            categories.value = currentCategories.toMap()
        }
        updateTotalSize(this)
    }

    /**
     * Works only on a child of a directory. The directory holding that path is found and the
     * child's flag is set. The directory is marked selected only when all its children are, e.g.
     * unchecking one of three children unchecks the directory.
     */
    fun setFileSelected(category: String, file: UiState, selected: Boolean) {
        categories.value[category]?.find { it.children?.any { it.path == file.path } == true }?.let { folder ->
            val updatedSubCategoryFiles = folder.children?.map {
                if (it.path == file.path) it.copy(selected = selected) else it
            }
            replaceFile(category, folder.copy(children = updatedSubCategoryFiles, selected = updatedSubCategoryFiles?.none { !it.selected } == true))
        }

    }

    fun setDirectorySelected(category: String, directory: UiState, selected: Boolean) {
        // Null children become an empty list here, unlike in setCategorySelected.
        replaceFile(category, directory.copy(selected = selected, children = directory.children?.map { it.copy(selected = selected) } ?: emptyList()))
    }

    fun setCategoryFiles(category: String, files: List<UiState>?) {
        files?.let {
            val currentCategories = categories.value.toMutableMap()
            currentCategories[category] = it
            categories.value = currentCategories
        }
        updateTotalSize(this)
    }

    /** The file preview: which page of which files is shown. */
    val previewController = PreviewController()

    /** The directories whose children are listed, by id; a missing id counts as folded. */
    val selected = SnapshotStateMap<String, Boolean>()

    /** The sections folded by a tap on their header (false); a missing one counts as unfolded. */
    val expandedCategories: Map<String, Boolean>
        get() = pendingRequests

    fun selectAll(category: String) = setCategorySelected(category, true)

    fun deselectAll(category: String) = setCategorySelected(category, false)

    /**
     * An unknown category gives a null list, so setCategoryFiles changes nothing and only
     * recomputes the total.
     */
    private fun setCategorySelected(category: String, selected: Boolean) {
        setCategoryFiles(category, categories.value[category]?.map { entry ->
            entry.copy(selected = selected, children = entry.children?.map { it.copy(selected = selected) })
        })
    }

    /** A directory's checkbox: the directory and all its children follow it. */
    fun setDirectorySelected(directory: UiState, selected: Boolean) {
        // The category is found by path, so an entry present in no category is ignored.
        val category = categoryOf(directory) ?: return
        setDirectorySelected(category, directory, selected)
    }

    fun toggleExpanded(directory: UiState) {
        selected[directory.id] = selected[directory.id] != true
    }

    /** A file's checkbox: a listed file, or a file listed under its directory. */
    fun toggleSelection(file: UiState) {
        val category = categoryOf(file) ?: return
        // Top-level entries change directly and the total is recomputed here. Anything else is
        // treated as a directory's child, whose directory setFileSelected looks up.
        if (categories.value[category]?.any { it.path == file.path } == true) {
            updateFileSelection(category, file, !file.selected)
            updateTotalSize(this)
        } else {
            setFileSelected(category, file, !file.selected)
        }
    }

    /**
     * Returns the first category whose entries or their children contain the path, or null when
     * none does.
     */
    private fun categoryOf(file: UiState): String? = categories.value.entries.firstOrNull { (_, entries) ->
        entries.any { it.path == file.path || it.children?.any { child -> child.path == file.path } == true }
    }?.key

    /** A small picture of an image or video file, or null for other files or when it can't be made. */
    suspend fun loadThumbnail(file: UiState, resolver: ContentResolver): Bitmap? = withContext(Dispatchers.IO) {
        // Thumbnails are requested at 96 by 96 pixels, on the IO dispatcher.
        runCatching {
            val path = File(file.path)
            when (file.type) {
                "image" -> ThumbnailUtils.createImageThumbnail(path, Size(96, 96), null)
                "video" -> ThumbnailUtils.createVideoThumbnail(path, Size(96, 96), null)
                else -> null
            }
        }.getOrNull()
    }

    fun openFile(uri: Uri) {
        viewModelScope.launch { ReleaseUriJob(uri).run() }
    }

    /** Deletes the file; the preview closes once nothing is left to review. */
    fun deleteFile(uri: Uri) {
        // DeleteFileAction receives closePreview as its callback and is invoked with this
        // coroutine's scope.
        viewModelScope.launch(Dispatchers.IO) { DeleteFileAction(uri, this@JunkCleanerViewModel) { closePreview() }(this) }
    }

    fun closePreview() {
        previewController.previewState.value = null
    }

    /** The pager asks for the page at index to be deleted. */
    fun onPreviewPageChanged(index: Int) {
        // The second part of the preview state is the page list. With no preview state, or an
        // index out of range, nothing happens.
        val files = previewController.previewState.value?.second ?: return
        files.getOrNull(index)?.let { deleteFile(it) }
    }
}
