/*
 * Draws a tappable row whose left side always shows the do_not_disturb string resource in dark
 * grey. The caller's label appears on the right in grey. The whole row calls onClick and is at
 * least IconSizes.iconSize dp tall.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.settings.IconSizes
import ee.evralor.security.R

@Composable
fun DoNotDisturbRow(label: String, onClick: () -> Unit) {
    Row(modifier = Modifier
        .clickable { onClick() }
        .heightIn(min = IconSizes.iconSize.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically)
    {
        Text(
            text = stringResource(R.string.do_not_disturb),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelLarge.copy(color = Color.DarkGray)
        )
        // The label parameter fills this trailing slot, not the title. With no weight it takes
        // only its own width and sits after the weighted title.
        Text(text = label, style = MaterialTheme.typography.labelLarge.copy(color = Color.Gray))
    }
}
