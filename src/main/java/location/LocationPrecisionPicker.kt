/*
 * Shows the current LocationPrecision's name in a ValueRow. Tapping the row opens a dropdown of
 * every entry in declaration order, and picking one closes the menu before reporting it through
 * onValueChange.
 */
package location

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.preferences.LocationPrecision
import app.ui.components.ValueRow

/**
 * The colour match sensitivity of the similar-pictures scan: a value row that opens a menu of every [LocationPrecision], by
 * name; a choice closes the menu and goes to [onValueChange].
 */
@Composable
fun LocationPrecisionPicker(value: LocationPrecision, onValueChange: (LocationPrecision) -> Unit) {
    // Remembered, so the menu stays open across recompositions. It starts closed, and dismissing
    // outside the menu also closes it without calling onValueChange.
    val expanded = remember { mutableStateOf(false) }
    Box {
        ValueRow("Colour match sensitivity", value.name, { expanded.value = true })
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            LocationPrecision.entries.forEach {
                DropdownMenuItem(text = { Text(it.name) }, onClick = {
                    expanded.value = false
                    onValueChange(it)
                })
            }
        }
    }
}
