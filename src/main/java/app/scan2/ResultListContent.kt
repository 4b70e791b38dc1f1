/*
 * Turns the results list into lazy-list rows: a header row for each category and, for each app, a
 * name line, its virus name and a selection checkbox.
 */
package app.scan2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The result list of the av_result screen: each category header of [results] followed by its
 * apps, an app checked while it is among [selectedItems]; checking one toggles it in the view
 * model's selection (as ToggleSelectionCoroutine does). [allItems] holds the same entries.
 */
fun resultListContent(
    results: MutableState<List<ListItem>>,
    selectedItems: MutableState<List<ListItem>>,
    viewModel: AvResultViewModel,
    @Suppress("UNUSED_PARAMETER") allItems: MutableState<List<ListItem>>,
): LazyListScope.() -> Unit = {
    items(results.value) { item ->
        when (item) {
            is CategoryHeader -> Text(
                text = item.category.name,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(vertical = 8.dp),
            )
            is AppInfoItem -> Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the text column all the width the checkbox leaves, so the
                // checkbox sits at the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    // The title falls back from app name to package name to an empty string.
                    Text(item.appInfoDisplay.appName ?: item.appInfoDisplay.packageName ?: "")
                    Text(item.appInfoDisplay.virusName, style = MaterialTheme.typography.bodySmall)
                }
                // The box shows as checked when the item is in selectedItems. A click edits
                // mutableDetails instead: remove returns false when the entry was not there, and
                // then it is added. The result goes back as a new list so that observers of the
                // state see a change.
                Checkbox(
                    checked = item in selectedItems.value,
                    onCheckedChange = {
                        val selected = viewModel.mutableDetails.value.toMutableList()
                        if (!selected.remove(item.appInfoDisplay)) selected.add(item.appInfoDisplay)
                        viewModel.mutableDetails.value = selected
                    },
                )
            }
            else -> Unit
        }
    }
}
