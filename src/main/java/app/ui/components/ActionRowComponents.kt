/*
 * Draws a tappable navigation row with a labelLarge label and a 24 dp right-caret icon at the end.
 * The whole row calls onClick and is at least IconSizes.iconSize dp tall, with its children
 * centred vertically.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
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

@Composable
fun ClickableRow(label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .heightIn(min = IconSizes.iconSize.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the fixed 24 dp icon leaves, which pushes the
        // icon to the trailing edge.
        Text(text = label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.labelLarge)
        Icon(
            imageVector = AppUtils.carretRight,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
