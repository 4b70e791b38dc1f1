/*
 * Shows a Material 3 AlertDialog. Its confirm button reports whether every checkbox is ticked, and
 * both its cancel button and a dismissal call onDismissRequest. The tick states live in a
 * remembered state list indexed like options.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ee.evralor.security.R

/** The app's confirmation dialog, as the settings screen's delete-data question calls it. */
object ConfirmDialogKt {
    /**
     * [title] over one text per entry of [messages], then a checkbox per entry of [options]; confirming passes
     * [onPositiveClick] whether every option is checked (true when there are none). [testTag] names the dialog.
     */
    @Composable
    fun show(
        onPositiveClick: (Boolean) -> Unit,
        onDismissRequest: () -> Unit,
        title: String,
        messages: List<String>,
        options: List<String>,
        testTag: String,
    ) {
        // Keyed on options, so a new, unequal list starts over with every box unticked. The list
        // has options.size entries, which keeps checked[index] in range. Two options give [false,
        // false], and confirming yields true only after both are ticked.
        val checked = remember(options) { mutableStateListOf(*Array(options.size) { false }) }
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(onClick = { onPositiveClick(checked.all { it }) }) { Text(stringResource(R.string.confirm)) }
            },
            modifier = Modifier.testTag(testTag),
            dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) } },
            title = { Text(title) },
            text = {
                Column {
                    messages.forEach { Text(it) }
                    options.forEachIndexed { index, option ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Each box writes only its own index, so ticking one recomposes that
                            // entry without touching the others.
                            Checkbox(checked = checked[index], onCheckedChange = { checked[index] = it })
                            Text(option)
                        }
                    }
                }
            },
        )
    }
}
