package app.review.group

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cleaner.GroupEntry

/**
 * The head of a similar-pictures group: its name with how many of its files are selected, an
 * arrow that folds the group, and a checkbox that selects the whole group (checked when every file
 * is selected).
 */
@Composable
fun GroupHeader(
    group: GroupEntry,
    selectedCount: Int,
    totalCount: Int,
    onClick: () -> Unit,
    isExpanded: Boolean,
    onExpandClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "${group.albumName ?: group.fileName} ($selectedCount/$totalCount)",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleSmall,
        )
        IconButton(onClick = onExpandClick) {
            Icon(if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
        Checkbox(checked = totalCount > 0 && selectedCount == totalCount, onCheckedChange = onCheckedChange)
    }
}
