/*
 * A Compose dropdown for choosing the similar-pictures match precision. The row shows the current
 * level's enum name, and tapping it opens a menu listing every AccuracyLevel. Picking one closes
 * the menu and reports the choice to the caller, which owns the value.
 */
package accuracy

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.preferences.AccuracyLevel
import app.ui.components.ValueRow
import androidx.compose.ui.res.stringResource
import ee.evralor.security.R

/**
 * The image match precision of the similar-pictures scan: a value row that opens a menu of every [AccuracyLevel], by
 * name; a choice closes the menu and goes to [onValueChange].
 */
@Composable
fun AccuracyLevelPicker(value: AccuracyLevel, onValueChange: (AccuracyLevel) -> Unit) {
    // Only the menu's open flag is held here, remembered across recompositions. The selected level
    // is not held here, so the row changes only after the caller passes a new value back.
    val expanded = remember { mutableStateOf(false) }
    Box {
        ValueRow(stringResource(R.string.image_match_precision), value.name, { expanded.value = true })
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // entries keeps declaration order, so the menu lists the levels in the order the enum
            // declares them.
            AccuracyLevel.entries.forEach {
                DropdownMenuItem(text = { Text(it.name) }, onClick = {
                    expanded.value = false
                    onValueChange(it)
                })
            }
        }
    }
}
