/*
 * Builds the top area of the cleaner result flow. ResultContent uses the ScanState to choose
 * between ScanAnimation and a TitleBar. TitleBar owns the flag for the favorites dialog and passes
 * it to SelectionActions, which shows an icon only for each action whose callback is non-null.
 * Adding to favorites takes two steps: the icon sets the shared flag, and confirming in the dialog
 * runs the callback and then clears the flag. The sort menu's open flag is held inside
 * SelectionActions.
 */
package app.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Deselect
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ee.evralor.security.R
import cleaner.ScanState
import cleaner.IdleState
import cleaner.LoadingState
import cleaner.ResultsState
import cleaner.ProcessingState
import app.util5.ErrorReporter.TrackedIconButton
import dialogs.ConfirmationDialog
import app.media.SortOption

/**
 * A null callback hides its action. The sort action also needs a non-null sortOption.
 */
@Composable
fun SelectionActions(
    onSelectAll: (() -> Unit)?,
    onAddToFavorites: (() -> Unit)?,
    allSelected: Boolean,
    showConfirmationDialog: MutableState<Boolean>,
    sortOption: SortOption?,
    onSortChange: ((SortOption) -> Unit)?,
) {
    // Because this flag is remembered here, it resets whenever SelectionActions leaves
    // composition. It is also passed to SortMenuItems, which can change it.
    val showSortMenu = remember { mutableStateOf(false) }

    // Select All / Deselect All
    if (onSelectAll != null) {
        TrackedIconButton(
            onClick = onSelectAll,
            gaTag = "ToggleSelectAll - PhotoCleaner",
        ) {
            Icon(
                imageVector = if (allSelected) Icons.Filled.Deselect else Icons.Filled.SelectAll,
                contentDescription = null,
            )
        }
    }

    // Add to favorites button, asks for confirmation first
    if (onAddToFavorites != null) {
        // The lambda writes through the MutableState it was given, so it sets the flag that
        // TitleBar owns rather than a local copy.
        val openDialog = remember {
            { showConfirmationDialog.value = true }
        }

        TrackedIconButton(
            onClick = openDialog,
            gaTag = "AddToFavorites - PhotoCleaner",
        ) {
            Icon(imageVector = Icons.Filled.FavoriteBorder, contentDescription = null)
        }
    }

    // Sort Button (only if both a sort option and onSortChange are provided)
    if (onSortChange != null && sortOption != null) {
        val openMenu = remember {
            { showSortMenu.value = true }
        }

        TrackedIconButton(
            onClick = openMenu,
            gaTag = "Sort - PhotoCleaner",
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.Sort, contentDescription = null)
        }

        // Reading the value here subscribes this composable to the flag, so the menu opens and
        // closes on recomposition.
        val expanded = showSortMenu.value
        val dismissMenu = remember {
            { showSortMenu.value = false }
        }

        DropdownMenu(expanded = expanded, onDismissRequest = dismissMenu) {
            SortMenuItems(showSortMenu, onSortChange)
        }
    }

    // Add-to-favorites confirmation dialog
    if (showConfirmationDialog.value && onAddToFavorites != null) {
        val dismissDialog = remember {
            { showConfirmationDialog.value = false }
        }

        ConfirmationDialog(
            onConfirm = {
                onAddToFavorites()
                showConfirmationDialog.value = false
            },
            onDismiss = dismissDialog,
            title = stringResource(R.string.add_to_favorites_question),
            message = stringResource(R.string.desc_selected_items_will_be_added_to_favorites),
            confirmText = stringResource(R.string.confirm),
            dismissText = stringResource(R.string.cancel),
            icon = {
                Icon(imageVector = Icons.Filled.Favorite, contentDescription = null)
            },
            tag = "PhotoCleanerAddToFavoritesDialog",
        )
    }
}

/**
 * LoadingState and ProcessingState show the animation. ResultsState shows a title bar with no
 * actions. IdleState shows the full action bar. Any other state draws only the empty column on the
 * primary background.
 */
@Composable
fun ResultContent(
    state: ScanState,
    title: String?,
    onBackClick: () -> Unit,
    onSelectAll: (() -> Unit)?,
    onAddToFavorites: (() -> Unit)?,
    allSelected: Boolean,
    subtitle: String?,
    sortOption: SortOption? = null,
    onSortChange: ((SortOption) -> Unit)? = null,
) {
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.primary)) {
        when (state) {
            is LoadingState, is ProcessingState -> ScanAnimation(state, title)
            is ResultsState -> TitleBar(
                title = stringResource(R.string.scan_completed),
                onBackClick = onBackClick,
            )
            is IdleState -> {
                // For example, a null subtitle gives the results string as the title.
                val effectiveTitle = subtitle ?: stringResource(R.string.results)

                TitleBar(
                    title = effectiveTitle,
                    onBackClick = onBackClick,
                    onSelectAll = onSelectAll,
                    onAddToFavorites = onAddToFavorites,
                    allSelected = allSelected,
                    sortOption = sortOption,
                    onSortChange = onSortChange,
                )
            }
            else -> {}
        }
    }
}

@Composable
fun TitleBar(
    title: String,
    onBackClick: () -> Unit,
    onSelectAll: (() -> Unit)? = null,
    onAddToFavorites: (() -> Unit)? = null,
    allSelected: Boolean = false,
    sortOption: SortOption? = null,
    onSortChange: ((SortOption) -> Unit)? = null,
) {
    // The dialog flag lives in TitleBar, so it resets when TitleBar leaves composition, for
    // example when the state moves away from IdleState.
    val showConfirmationDialog = remember { mutableStateOf(false) }

    AppTopBar(title, onBackClick) {
        SelectionActions(
            onSelectAll = onSelectAll,
            onAddToFavorites = onAddToFavorites,
            allSelected = allSelected,
            showConfirmationDialog = showConfirmationDialog,
            sortOption = sortOption,
            onSortChange = onSortChange,
        )
    }
}
