/*
 * Draws one category header: an icon and title on the left and, on the right, either a checkbox or
 * an expand/collapse arrow. Tapping anywhere on the row passes the category key to
 * viewModel.addPendingAccess. The arrow direction comes from the view model's pendingRequests
 * entry for that key. When both callbacks are given, a checkbox shows the enabled argument
 * instead; checking it calls onClick and unchecking calls onLongClick. The column animates size
 * changes over 300 ms.
 */
package app.cache

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.MediaViewModel

@Composable
 fun CategorySection(
    title: String,
    icon: ImageVector,
    category: String,
    enabled: Boolean,
    onClick: (() -> Unit)? =null,
    onLongClick: (() -> Unit)? = null,
    viewModel: MediaViewModel
) {
    // Null when pendingRequests has no entry for this category, for example a key other than the
    // three set in CacheCleanViewModel's init.
    val id: Boolean? = viewModel.pendingRequests[category]

    // Falls back to a remembered false state when the map has no entry for the category
    val isCardVisible: State<Boolean> = id?.let { mutableStateOf(it) } ?: remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .animateContentSize(animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing))
    ) {
        // The whole row is the tap target, at least 56dp high.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .clickable { viewModel.addPendingAccess(category) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    icon, contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp)
                )
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = 20.sp
                    )
                )
            }
            // Both callbacks must be present; with only one of them the arrow is shown and that
            // callback is never called.
            if (onClick != null && onLongClick!=null) {
                Checkbox(
                    checked = enabled,
                    onCheckedChange = { checked -> if (checked) onClick() else onLongClick() }
                )
            } else {
                // Up arrow when the entry is true, so with the initial map NON_SYSTEM_APPS starts
                // pointing up and the other two point down.
                Icon(if (isCardVisible.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
        }
    }


}
