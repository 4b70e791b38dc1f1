package results

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.cache.CacheItemComposable
import app.cleaner.ScanReviewViewModel

/**
 * The groups found: the review view model's flattened list (a header per group, its entries when
 * unfolded), each row drawn by CacheItemComposable (kind 1).
 */
@Composable
fun ScanResults(viewModel: ScanReviewViewModel, modifier: Modifier) {
    val items = viewModel.items.collectAsState().value.orEmpty()
    LazyColumn(modifier) {
        items(items.size) { index ->
            CacheItemComposable(items, viewModel, 1).Content(index)
        }
    }
}
