/*
 * Shows an info icon next to a heading and the tip whose string resource id sits at tipIndex in
 * tips. Reading tipIndex.value during composition makes the panel recompose whenever the shared
 * state changes, as when TipRotator advances it.
 */
package app.scan

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ee.evralor.security.R

@Composable
fun TipsPanel(
    tipIndex: MutableState<Int>,
    tips: ArrayList<Int>
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description comes from the info string, so accessibility services announce
        // the icon.
        Icon(
            painter = painterResource(R.drawable.ic_info_outline),
            contentDescription = stringResource(R.string.info),
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Text(
                text = stringResource(R.string.quick_tip),
                style = MaterialTheme.typography.bodyMedium
            )
            // The crossfade below is keyed on the index, so each change fades the old tip out and
            // the new one in. The index must lie inside tips, or the tips[index] lookup throws.
            Spacer(modifier = Modifier.height(4.dp))
            // Display the current selected tip
            Crossfade(
                targetState = tipIndex.value,
                label = stringResource(R.string.cleaner_tip)
            ) { index ->
                Text(text = stringResource(tips[index]))
            }
        }
    }
}
