/*
 * Shows the current CacheInfo's name in a ValueRow. A tap opens a dropdown of every CacheInfo
 * entry in declaration order, and a pick closes it before calling onValueChange.
 */
package precision

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.preferences.CacheInfo
import app.ui.components.ValueRow

/**
 * The comparison timeframe of the similar-pictures scan: a value row that opens a menu of every [CacheInfo], by
 * name; a choice closes the menu and goes to [onValueChange].
 */
@Composable
fun MatchPrecisionPicker(value: CacheInfo, onValueChange: (CacheInfo) -> Unit) {
    // Remembered, so the menu's open flag outlives recomposition. It starts false, and a dismiss
    // closes the menu without making a choice.
    val expanded = remember { mutableStateOf(false) }
    Box {
        ValueRow("Comparison timeframe", value.name, { expanded.value = true })
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            CacheInfo.entries.forEach {
                DropdownMenuItem(text = { Text(it.name) }, onClick = {
                    expanded.value = false
                    onValueChange(it)
                })
            }
        }
    }
}
