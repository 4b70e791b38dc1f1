/*
 * Renders the dialog only while the caller's flag is set. Dismissing reports false through
 * onIsDialogShownChanged, and each option button hands its SortMode to onConfirm without touching
 * that flag, so the caller must hide the dialog itself after a choice.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.storage2.SortMode
import ee.evralor.security.R

/** The uninstaller's sort dialog: one button per order; [onConfirm] gets the chosen mode. */
@Composable
fun Toggle(isDialogShown: Boolean, onIsDialogShownChanged: (Boolean) -> Unit, onConfirm: (SortMode) -> Unit) {
    // Returning before AlertDialog keeps the dialog out of composition entirely while it is
    // hidden.
    if (!isDialogShown) return
    AlertDialog(
        onDismissRequest = { onIsDialogShownChanged(false) },
        title = { Text(stringResource(R.string.sort)) },
        text = {
            Column {
                // With an empty confirmButton, these three buttons are the only way to make a
                // choice.
                TextButton(onClick = { onConfirm(SortMode.ALPHA_UP) }) { Text(stringResource(R.string.sort_by_alphabet)) }
                TextButton(onClick = { onConfirm(SortMode.APP_SIZE) }) { Text(stringResource(R.string.sort_by_size)) }
                TextButton(onClick = { onConfirm(SortMode.LAST_USED) }) { Text(stringResource(R.string.sort_by_date)) }
            }
        },
        confirmButton = {},
    )
}
