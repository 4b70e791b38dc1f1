/*
 * Gives one review screen a single contract for the cache, flat-file and grouped-file view models.
 */
package app.media

import androidx.lifecycle.LiveData
import cleaner.CacheAction

/**
 * What a junk review screen asks of its view model, whichever list it shows.
 */
interface MediaUiState {
    /** Which list this is; the clean button shows for FILE and GROUPED_FILE. */
    val sortMode: SortMode

    /**
     * LiveData rather than a flow, so observers see its latest value.
     */
    val showAllFilesButton: LiveData<Boolean>

    /** Loads the stored scan result of this kind into the list. */
    fun loadCategory(category: CacheAction)

    fun applySort(selectedSort: SortOption)

    /** Selects everything, or deselects everything when all is selected. */
    fun toggleSelectAll()

    fun onBack(onBackClick: () -> Unit)
}
