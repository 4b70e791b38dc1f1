/*
 * Shows the consent agreement as a dialog whose accept button depends on a checkbox state that the
 * caller owns.
 */
package app.consent

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ee.evralor.security.R

/**
 * The cloud-scan data consent asked before a scan: the agreement with its checkbox
 * ("av-consent-checkbox"); agreeing needs the box ticked, cancelling or dismissing declines.
 */
@Composable
fun ConsentDialog(
    context: Context,
    consentChecked: MutableState<Boolean>,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
) {
    // Tapping outside the dialog or pressing back calls onDecline, the same as Cancel.
    AlertDialog(
        onDismissRequest = onDecline,
        text = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox writes into the caller's MutableState, so the tick outlives the
                // dialog. It is still set the next time the dialog is shown unless the caller
                // clears it.
                Checkbox(
                    checked = consentChecked.value,
                    onCheckedChange = { consentChecked.value = it },
                    modifier = Modifier.testTag("av-consent-checkbox"),
                )
                // The agreement text comes from the passed context, while the button labels come
                // from stringResource.
                Text(context.getString(R.string.data_consent_agreement))
            }
        },
        confirmButton = {
            TextButton(onClick = onAccept, enabled = consentChecked.value) {
                Text(stringResource(R.string.consent_button_text))
            }
        },
        dismissButton = {
            TextButton(onClick = onDecline) { Text(stringResource(R.string.cancel)) }
        },
    )
}
