/*
 * Draws a stateless row with a dark-grey label and a Checkbox. The caller owns checked and must
 * update it from onCheckedChange, otherwise the box never changes. The row is at least
 * IconSizes.iconSize dp tall.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.settings.IconSizes

@Composable
fun CheckboxRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Tapping anywhere on the row toggles the checkbox
    Row(modifier = Modifier
        .clickable { onCheckedChange(!checked) }
        .heightIn(min = IconSizes.iconSize.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically)
    {
        // The weighted label fills the free width, so the checkbox sits at the trailing edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelLarge.copy(color = Color.DarkGray)
        )
        // The Checkbox passes on the value it computes itself, so a tap on the box and a tap on
        // the row both report !checked, e.g. false becomes true.
        Checkbox(checked = checked, onCheckedChange = { onCheckedChange(it) })
    }
}
