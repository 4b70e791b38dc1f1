package app.scan

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.media.SortOption
import ee.evralor.security.R

/** The sort menu's entries (the labels of SortIconLambdas kinds 2 to 4); a choice closes the menu. */
@Composable
fun SortMenuItems(showSortMenu: MutableState<Boolean>, onSortChange: (SortOption) -> Unit) {
    for ((option, label) in listOf(
        SortOption.SORT_SIZE to R.string.sort_by_size,
        SortOption.SORT_DATE to R.string.sort_by_date,
        SortOption.SORT_NAME to R.string.sort_by_alphabet,
    )) {
        DropdownMenuItem(
            text = { Text(stringResource(label)) },
            onClick = {
                showSortMenu.value = false
                onSortChange(option)
            },
        )
    }
}
