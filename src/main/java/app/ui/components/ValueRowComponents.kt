/*
 * Draws a tappable two-line row, with a title above a description in SecondaryTextColor and a 24
 * dp right caret at the end. Unlike the other row components it takes a modifier from the caller.
 * Its minimum height is IconSizes.iconSize dp plus 5 dp.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.helpers.AppUtils
import app.settings.IconSizes
import app.theme.SecondaryTextColor

@Composable
fun ValueRow(
    title: String,
    currentValueDescription: String,
    onItemClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clickable(onClick = onItemClicked)
            .heightIn(min = IconSizes.iconSize.dp + 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The column takes the free width, and 4 dp above and below keeps the two lines off the
        // row edges; if iconSize were 40, the row would be at least 45 dp.
        Column(modifier = Modifier.weight(1f).padding(vertical = 4.dp)) {
            Text(text = title, style = MaterialTheme.typography.labelLarge)
            // The 2 dp top padding separates the description from the title.
            Text(
                text = currentValueDescription,
                modifier = Modifier.padding(top = 2.dp),
                style = MaterialTheme.typography.bodyMedium.copy(color = SecondaryTextColor)
            )
        }
        Icon(
            imageVector = AppUtils.carretRight,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
