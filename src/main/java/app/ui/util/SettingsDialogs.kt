/*
 * Shows the shared confirmation dialog with the are-you-sure title and the delete-data description
 * as its only message.
 */
package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialog.ConfirmDialogKt
import ee.evralor.security.R

// Moved verbatim out of UiHelpers (library copies that can't compile) so the settings screen can show it.
object SettingsDialogs {
    @JvmStatic
    @Composable
    fun DeleteDataConfirmationDialog(onPositiveClick: (Boolean) -> Unit,
            onDismissRequest: () -> Unit) {
        // options is empty, so checked.all is true and onPositiveClick always receives true on
        // confirm.
        ConfirmDialogKt.show(
            onPositiveClick = onPositiveClick,
            onDismissRequest = onDismissRequest,
            title = stringResource(R.string.are_you_sure),
            messages = listOf(stringResource(R.string.delete_data_description)),
            options = emptyList(),
            testTag = "SettingsDeleteDataConfirmationDialog"
        )
    }
}
