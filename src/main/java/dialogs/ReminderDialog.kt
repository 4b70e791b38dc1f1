/*
 * A Material 3 alert dialog. Its confirm button always passes true, so the Boolean only signals
 * the press. The dismiss button and a tap outside or back press reach two separate callbacks. The
 * Unit overload in SettingsDialogs.kt joins them by passing one callback for both.
 */
package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The yes/no question of a result screen's reminder offer: confirming reports true to [onConfirm] (the caller
 * checks the system permission), the dismiss button calls [onDismiss], a tap outside or back [onDismissRequest].
 */
@Composable
fun ConfirmationDialog(
    onConfirm: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    icon: @Composable () -> Unit,
    tag: String,
) {
    // The tag lets UI tests find the dialog, and the caller's icon composable is drawn as given.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = { onConfirm(true) }) { Text(confirmText) } },
        modifier = Modifier.testTag(tag),
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
        icon = icon,
        title = { Text(title) },
        text = { Text(message) },
    )
}
