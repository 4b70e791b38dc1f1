/*
 * Reads the view model's map of category to duplicate groups as Compose state and turns it into
 * one flat list of rows, each tagged with its category. Every checkbox writes back through
 * setSelected, which rebuilds the whole category and hands it to updateGroup. The new map then
 * recomposes the screen, so checkbox states always come from the view model and never from local
 * state. Opening a copy goes through ReleaseUriJob in the view model's scope.
 */
package app.junk

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.files.categories.UiState
import app.media.ReleaseUriJob
import ee.evralor.security.R
import kotlinx.coroutines.launch
import util.formatBytes

/**
 * The duplicate files review (the layout of DuplicateGroupsList): per group of identical files a
 * summary row (how many copies, the size of one, the size of all, a checkbox for the whole group),
 * then one row per copy with its path and a checkbox; a tap on a copy opens it. Nothing is shown
 * while there are no groups.
 */
@Composable
fun DuplicatesScreen(viewModel: GroupedFileReviewViewModel, modifier: Modifier) {
    // A new map from the view model recomposes the screen.
    val groupedResults by viewModel.groupedResults.collectAsState()
    if (groupedResults.isEmpty()) return
    // Example: {A: [g1, g2], B: [g3]} becomes [(A, g1), (A, g2), (B, g3)], so each group knows
    // which category to update.
    val rows = groupedResults.flatMap { (category, groups) -> groups.map { category to it } }
    LazyColumn(modifier = modifier) {
        items(rows) { (category, group) ->
            Column(Modifier.fillMaxWidth()) {
                // The per-copy size is that of the first file. The total truncates each size to
                // Long before adding, so sizes 1.5 and 2.5 give 3. The group checkbox sets each
                // file whose path occurs in this group and keeps the others as they are.
                DuplicateSummaryRow(group.size, group.firstOrNull()?.size ?: 0.0, group.sumOf { it.size.toLong() }, group.all { it.selected }) { checked ->
                    setSelected(viewModel, category) { file -> if (group.any { it.path == file.path }) checked else file.selected }
                }
                // Dividers go only between copies, never above the first one.
                group.forEachIndexed { index, file ->
                    if (index != 0) HorizontalDivider(Modifier.padding(start = 32.dp, end = 16.dp))
                    // Launched in viewModelScope, so the open event is still sent if this row
                    // leaves the composition.
                    DuplicateFileRow(file, { viewModel.viewModelScope.launch { ReleaseUriJob(file.uri).run() } }) { checked ->
                        setSelected(viewModel, category) { if (it.path == file.path) checked else it.selected }
                    }
                }
                // Space between one group and the next.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun DuplicateSummaryRow(groupSize: Int, fileSize: Double, totalSize: Long, allSelected: Boolean, onToggleGroupSelect: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        val style = MaterialTheme.typography.bodySmall
        Text(stringResource(R.string.duplicate_items_count, groupSize), style = style)
        Text(" \u2022 ", style = style)
        Text(stringResource(R.string.duplicated_items_size_per_item, formatBytes(fileSize)), style = style)
        Text(" \u2022 ", style = style)
        Text(stringResource(R.string.duplicated_items_total_size, formatBytes(totalSize.toDouble())), style = style)
        // The weighted spacer takes the remaining width, which pushes the checkbox to the end of
        // the row.
        Spacer(Modifier.weight(1f))
        Checkbox(checked = allSelected, onCheckedChange = onToggleGroupSelect)
    }
}

@Composable
private fun DuplicateFileRow(file: UiState, onClick: () -> Unit, onSelect: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = 32.dp, end = 16.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Long paths wrap to at most three lines and then end in an ellipsis.
        Text(
            file.path,
            modifier = Modifier.weight(1f),
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
        Checkbox(checked = file.selected, onCheckedChange = onSelect)
    }
}

/** Sets every file of the category to what selected gives for it; the totals follow. */
private fun setSelected(viewModel: GroupedFileReviewViewModel, category: String, selected: (UiState) -> Boolean) {
    // A category missing from the map leaves everything unchanged.
    val groups = viewModel.groupedResults.value[category] ?: return
    // Every file of the category is copied with its new flag, including files in untouched groups,
    // which keep their old value.
    viewModel.updateGroup(category, ArrayList(groups.map { group -> group.map { it.copy(selected = selected(it)) } }))
}
