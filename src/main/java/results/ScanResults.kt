/*
 * Draws the review list lazily, one CacheItemComposable row per flattened item. An ImagePager is
 * laid over it whenever the view model holds a non-empty group selection.
 */
package results

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.cache.CacheItemComposable
import app.cleaner.DeleteImageCoroutine
import app.cleaner.ScanReviewViewModel
import app.gallery.ui.ImagePager
import kotlinx.coroutines.launch

/**
 * The groups found: the review view model's flattened list (a header per group, its entries when
 * unfolded), each row drawn by CacheItemComposable (kind 1). A tapped row's group (groupSelection)
 * opens in the pager at that photo, as DuplicateGroupsList shows its viewer: closing clears the
 * selection, a page's delete asks to delete that photo (DeleteImageCoroutine).
 */
@Composable
fun ScanResults(viewModel: ScanReviewViewModel, modifier: Modifier) {
    // A null item list is drawn as an empty one.
    val items = viewModel.items.collectAsState().value.orEmpty()
    val selection = viewModel.groupSelection.collectAsState().value
    // An empty photo list opens no pager, even when a selection exists.
    if (selection != null && selection.second.isNotEmpty()) {
        // The delete runs in viewModelScope, so it is not cancelled when this composable leaves.
        // page indexes the photo list captured in this pass.
        ImagePager(selection.second, selection.first, viewModel::closeGroup, { page ->
            viewModel.viewModelScope.launch { DeleteImageCoroutine(viewModel, selection.second[page])(this) }
        }, false, {})
    }
    LazyColumn(modifier) {
        items(items.size) { index ->
            CacheItemComposable(items, viewModel, 1).Content(index)
        }
    }
}
