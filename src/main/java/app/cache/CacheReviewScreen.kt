/*
 * Shows the cache review list as the size groups from groupedItems, one row per app with no group
 * headers, and a notice banner underneath. A lifecycle observer, added inside DisposableEffect and
 * removed when it is disposed, calls onResume on each ON_RESUME, so returning to the screen lets
 * the view model refresh. While enabledFlow is true, a centred progress spinner replaces the whole
 * content. Row handlers open app info on click and recalculate that app's cache size on long
 * press.
 */
package app.cache

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import ee.evralor.security.R

@Composable
fun CacheReviewScreen(viewModel: CacheReviewViewModel, modifier: Modifier) {
    // Each new emission from groupedItems recomposes the list.
    val groupedItems by viewModel.groupedItems.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on lifecycle, so a different owner removes the old observer and registers a fresh one.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.onResume()
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    // The initial value is true, so the spinner shows until enabledFlow emits its first value.
    val enabled by viewModel.enabledFlow.collectAsState(initial = true)
    if (enabled) {
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.fillMaxSize(), contentAlignment = androidx.compose.ui.Alignment.Center) {
            androidx.compose.material3.CircularProgressIndicator()
        }
    } else {
        Column {
            LazyColumn(modifier = modifier) {
                // Groups appear in the map's iteration order, and each group's items follow
                // directly after the previous group's.
                groupedItems.values.forEach { groupItems ->
                    items(groupItems.size) { index ->
                        // The cache branch (kind 0) of CacheItemComposable, written out here.
                        val item = groupItems[index]
                        // The long-press handler passes the size shown on the row as oldSize, so
                        // the toast reports the change from that value.
                        val onClick = remember(viewModel, item) { { _: String -> viewModel.openAppInfo(item.packageName) } }
                        val onLongPress = remember(item, viewModel) { { _: String -> viewModel.recalculateCacheSize(item.packageName, item.cacheSize) } }
                        CacheItemRow(item, onClick, onLongPress)
                    }
                }
            }
            // The banner sits below the LazyColumn inside the same Column and is shown whenever
            // the list is shown.
            Row(
                Modifier.background(MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f), RectangleShape),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.padding(16.dp)) {
                    Text(
                        stringResource(R.string.automatic_cache_cleanup_will_be_added),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
