/*
 * Renders the junk cleaner's category list with Compose. renderDirectoryList collects the view
 * model's categories flow and flattens it into one mixed list of category-key strings and UiState
 * entries. A LazyColumn then sends each row by type to renderCategory, renderItem or
 * renderPreview. While the preview controller holds a non-empty file list, pageCounter is drawn
 * above the list at the stored index. Selection, expansion, opening and deletion all go back to
 * JunkCleanerViewModel callbacks, and its selected map is read as the expansion flag for
 * directories.
 */
package app.media2

import android.content.ContentResolver
import android.graphics.Bitmap

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import common.AppUtils

import app.files.categories.FileCategories
import app.files.categories.UiState

import app.cache.CategorySection

import app.theme2.ColorTokens

import util.formatBytes

import app.gallery.ui.ImagePager

import app.ui.ExpandButton

import ee.evralor.security.R

/**
 * Looks the key up in FileCategories.categories for a title and icon, falling back to "Unknown"
 * and the duplicate-files icon when the key is absent. The header reads as enabled only when the
 * category's current list exists and every item is selected, so a missing or partly selected list
 * gives false. A click selects the whole category and a long click deselects it.
 */
@Composable
fun renderCategory(category: String, viewModel: JunkCleanerViewModel) {
    val metadata = FileCategories.categories.get(category)
    val title: String? =
        if (metadata == null) null else stringResource(metadata.first)
    val displayName: String = title ?: "Unknown"
    val metadata2 = FileCategories.categories.get(category)
    val iconToUse: ImageVector =
        metadata2?.second ?: AppUtils.listDuplicateFilesIconVector()
    val categoryItems = viewModel.categoriesFlow.value.get(category)
    val areAllSelected = categoryItems != null && categoryItems.all { it.isSelected }
    CategorySection(
        title = displayName,
        icon = iconToUse,
        category = category,
        enabled = areAllSelected,
        onClick = { viewModel.selectAll(category) },
        onLongClick = { viewModel.deselectAll(category) },
        viewModel = viewModel,
    )
}
/**
 * The expansion flag comes from viewModel.selected[item.id], the same entry renderDirectoryList
 * checks before adding the children, so the arrow and the shown children stay in step; a missing
 * entry counts as collapsed.
 */
@Composable
fun renderItem(
    item: UiState,
    viewModel: JunkCleanerViewModel,
) {
    renderDirectory(
        item,
        { checked -> viewModel.setDirectorySelected(item, checked) },
        { viewModel.toggleExpanded(item) },
        viewModel.selected[item.id] == true,
        viewModel,
    )
}
@Composable
internal fun renderDirectory(
    directory: UiState,
    onToggleSelection: (Boolean) -> Unit,
    onToggleExpansion: () -> Unit,
    isExpanded: Boolean,
    viewModel: JunkCleanerViewModel,
) {
    LocalContext.current.contentResolver
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp)
    ) {
        // A tap anywhere on the row opens the directory, while the checkbox and the expand button
        // at its end handle selection and expansion.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { openDirectory(context, directory) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = AppUtils.folderIconVector()

            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(60.dp).padding(end = 8.dp),
                tint = Color(ColorTokens.colorOnPrimary.toULong())
            )

            Column {
                // With parentName "DCIM" and name "Camera" this shows "DCIM/Camera"; with no
                // parent it shows the name alone.
                val fullNameText = if (directory.parentName != null) directory.parentName + "/" + directory.name else directory.name
                Text(
                    text = fullNameText,
                    style = MaterialTheme.typography.bodyMedium
                )

                Row {
                    // A directory whose children list is null shows a count of 0.
                    Text(
                        text = stringResource(R.string.items, directory.children?.size ?: 0),
                        modifier = Modifier.padding(end = 8.dp),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    val sizeText = formatBytes(directory.size)
                    Text(
                        text = sizeText,
                        modifier = Modifier.padding(end = 8.dp),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            // The tick comes from the UiState's own isSelected flag, not from the view model's
            // selected map.
            Checkbox(
                checked = directory.isSelected,
                onCheckedChange = onToggleSelection,
            )

            ExpandButton(
                onClick = onToggleExpansion,
                contentDescription = "ToggleExpansion - DirectoryItem",
            ) {
                Icon(
                    imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                )
            }
        }
    }
}
@Composable
fun renderPreview(
    file: UiState,
    viewModel: JunkCleanerViewModel,
    resolver: ContentResolver,
) {
    // The bitmap is remembered across recompositions and stays null, so no thumbnail is passed,
    // until loading finishes.
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }

    // Runs in the effect's coroutine and restarts, cancelling the previous run, whenever file.uri
    // changes.
    LaunchedEffect(file.uri) {
        bitmapState.value = viewModel.loadThumbnail(file, resolver)
    }

    val value = bitmapState.value
    renderPreviewContent(
        url = null,
        file = file,
        bitmap = value,
        toggleSelection = { viewModel.toggleSelection(file) },
        fileUriToTag = { uri -> viewModel.openFile(uri) },
        fileUriToTagWithSeq = { uri -> viewModel.deleteFile(uri) },
    )
}
@Composable
fun renderDirectoryList(viewModel: JunkCleanerViewModel, modifier: Modifier) {
    // Collecting the flow makes the list recompose each time a new categories map is emitted.
    val state = viewModel.categoriesFlow.collectAsState()
    val previewState = viewModel.previewController.previewState
    val contentResolver = LocalContext.current.contentResolver
    val categoryData = previewState.value
    // The preview state pairs a page index with a file list; the pager appears only when that list
    // is non-empty, a page tap closes the preview and a long press reports the page.
    if (categoryData != null) {
        val currentIndex = categoryData.first
        val md = categoryData.second
        if (md.isNotEmpty()) {
            pageCounter(
                categorisedFiles = md,
                selectedIndex = currentIndex,
                onPageClick = { viewModel.closePreview() },
                onPageLongClick = { page -> viewModel.onPreviewPageChanged(page) },
                canLongPress = false,
                onShareClick = {},
            )
        }
    }

    // Each category contributes its key as a header, then its visible entries:
    // directories always, with their children when expanded; files only while
    // the category is not collapsed or when it is the only category.
    val rows = ArrayList<Any>()
    for ((key, categoryFiles) in state.value) {
        val header = listOf(key)
        val categoryRows = ArrayList<Any>()
        for (file in categoryFiles) {
            var entries: List<Any> = emptyList()
            if (file.isDirectory) {
                val self = listOf(file)
                // Only a directory whose selected entry is true gets its children added after it;
                // an expanded directory with three children yields four rows.
                if (viewModel.selected[file.id] == true) {
                    val children = file.children
                    if (children != null) {
                        entries = children
                    }
                }
                entries = self + entries
            } else if (viewModel.expandedCategories[key] != false || state.value.size == 1) {
                entries = listOf(file)
            }
            categoryRows.addAll(entries)
        }
        // The header is added even when the category contributes no visible entries.
        rows.addAll(header + categoryRows)
    }

    LazyColumn(modifier = modifier) {
        // Rows are either category keys or UiState entries; any other type renders nothing.
        items(rows) { row ->
            when (row) {
                is String -> renderCategory(row, viewModel)
                is UiState -> if (row.isDirectory) {
                    renderItem(row, viewModel)
                } else {
                    renderPreview(row, viewModel, contentResolver)
                }
            }
        }
    }
}
