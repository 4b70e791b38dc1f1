package app.junk

import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.helpers.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.media.MediaViewModel
import app.media.SortMode
import app.media.SortOption
import app.files.size.GroupedSizeTask
import app.files.categories.UiState
import app.scanresults.ResultCache
import app.analytics.AnalyticsUtil
import app.selection.saveSelectedSize
import cleaner.CacheAction
import java.io.File
import java.util.Date

/**
 * Review screen for grouped files; results and groupedResults are one flow, so updating either
 * updates both.
 */
class GroupedFileReviewViewModel(
    val junkResultStorage: ResultCache,
    val analyticsUtil: AnalyticsUtil
) : MediaViewModel() {
    override val sortMode = SortMode.GROUPED_FILE
    // Map categories to grouped file lists
    val groupedResults = MutableStateFlow<Map<String, List<List<UiState>>>>(emptyMap())
    /**
     * [results] is the same flow as groupedResults
     */
    val results = groupedResults
    override fun applySort(selectedSort: SortOption) {
        // No-op on grouped view
    }

    override fun onBack(onBackClick: () -> Unit) {
        setListener { onBackClick() }
    }

    override fun toggleSelectAll() {
        // Toggle selection of all files in all groups across all categories
        val allSelected = groupedResults.value.values.flatten().flatten().all { it.isSelected }
        // Iterates the map read at the start. Each updateGroup call copies the latest value, so
        // earlier categories' changes are kept.
        groupedResults.value.forEach { (categoryId, groups) ->
            updateGroup(categoryId, ArrayList(groups.map { group ->
                group.map { file ->
                    file.copy(selected = !allSelected)
                }
            }))
        }
    }

    /**
     * @param categoryId is the category of the group to update
     * @param groups is the list of groups to update
     *
     * Replaces the groups of a specific category
     */
    fun updateGroup(categoryId: String, groups: ArrayList<List<UiState>>?) {
        // A null list leaves the map as it is but still notifies.
        groups?.let {
            // Copy the current map
            val currentGroups = groupedResults.value.toMutableMap()
            // Put the new grouped results for this category
            currentGroups[categoryId] = it
            // Publish the updated map
            groupedResults.value = currentGroups
        }
        viewModelScope.launch {
            notifyGroupedResults()
        }
    }

    /**
     * @param junkType is the type of junk to load
     *
     * Loads results for the specified [CacheAction] in the GroupedFileReviewViewModel.
     */
    override fun loadCategory(junkType: CacheAction) {
        // Loading reads from disk, so it runs on IO.
        viewModelScope.launch(Dispatchers.IO) {
            LoadGroupedResultsAction(junkType, this@GroupedFileReviewViewModel).invoke()
        }
    }

    /**
     * @param result is the [GroupedSizeTask] containing the grouped files
     *
     * Groups the files in the GroupedSizeTask by category.
     */
    /**
     * After the groups change: the size of the selected files becomes the selected total and the
     * size shown on the clean button.
     */
    fun notifyGroupedResults() {
        val total = groupedResults.value.values.flatten().flatten().filter { it.selected }.sumOf { it.size.toLong() }
        saveSelectedSize(total)
        updateSize(total)
    }

    suspend fun groupFiles(result: GroupedSizeTask) {
        // Length and modified time are read fresh from disk; java.io.File gives 0 for a file that
        // no longer exists.
        val files = result.groups.map { group ->
            group.map { file: File ->
                UiState(
                    file.name,
                    file.toUri(),
                    AppUtils.fileCategory(AppUtils.fileTypeOf(file)),
                    file.length().toDouble(),
                    file.absolutePath,
                    Date(file.lastModified()),
                    AppUtils.fileTypeOf(file),
                    null,
                    false, // Not selected by default
                    false,
                    null
                )
            }
        }
        // Map categories to lists of UiStates
        val groupedFilesMap = mutableMapOf<String, MutableList<List<UiState>>>()
        // The whole group is filed under its first file's category. Empty groups, or groups whose
        // category resolves to null, are dropped.
        files.forEach { files ->
            val category = files.firstOrNull()?.let { file ->
                file.category ?: AppUtils.fileCategory(
                    file.fileType
                )
            }
            if (category != null)
                groupedFilesMap.computeIfAbsent(category) {
                    mutableListOf()
                }.add(files)
        }
        val grouped = groupedFilesMap.mapValues { it.value.toList() }
        // Flags are set before the emit, so they are already present when collectors see the new
        // map.
        grouped.forEach { (key, value) ->
            pendingRequests[key] = true
        }
        // Replaces the whole map, so categories missing from this result disappear.
        groupedResults.emit(grouped)
        viewModelScope.launch {
            notifyGroupedResults()
        }
    }
}
