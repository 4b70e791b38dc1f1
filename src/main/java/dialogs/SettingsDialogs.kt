/*
 * Builds three Material 3 dialogs for settings screens. The first is an icon confirmation where a
 * tap outside counts as dismiss. The second is a Unit-callback overload that forwards to the
 * Boolean ConfirmationDialog in ReminderDialog.kt. The third is a notice for a denied permission.
 * The two ConfirmationDialog overloads here and the one in ReminderDialog.kt share a package and
 * name, so Kotlin picks between them by their parameter lists.
 */
package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.settings2.CacheStore
import ee.evralor.security.R

/** A yes/no question with an icon; [testTag] names the dialog for tests. */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    icon: ImageVector,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    testTag: String,
) {
    // onDismiss serves both the dismiss button and the outside tap or back press, so the caller
    // cannot tell them apart. The icon has no content description, so screen readers skip it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        modifier = Modifier.testTag(testTag),
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
        icon = { Icon(icon, contentDescription = null) },
        title = { Text(title) },
        text = { Text(message) },
    )
}

/**
 * The same dialog for callers that draw their own [icon] and name the test [tag]; [onConfirm] gets no
 * value of use (Unit).
 */
@Composable
fun ConfirmationDialog(
    onConfirm: (Unit) -> Unit,
    onDismiss: () -> Unit,
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    icon: @Composable () -> Unit,
    tag: String,
) {
    // This positional call resolves to the overload in ReminderDialog.kt, whose third parameter is
    // onDismissRequest. The Boolean it delivers (always true) is dropped and Unit passed on, and
    // onDismiss is handed in for both ways of closing.
    ConfirmationDialog({ onConfirm(Unit) }, onDismiss, onDismiss, title, message, confirmText, dismissText, icon, tag)
}

/**
 * Tells that a permission the feature needs was denied; [onConfirm] asks again (the system dialog, or its settings
 * once the system stops asking), [onDismiss] leaves it. [repo] is the settings store the caller hands on.
 */
@Composable
fun PermissionError(
    repo: CacheStore,
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Has no title or icon, only the message, an open_settings confirm and a cancel dismiss. A tap
    // outside also calls onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.open_settings)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        text = { Text(message) },
    )
}
