/*
 * Shows a two-button Material 3 alert whose title follows the chosen mode. COMPREHENSIVE gets the
 * comprehensive title, and every other mode gets the quick scan title. Both Cancel and a tap
 * outside or back press call onDismiss. Confirm only calls onConfirm: the dialog stays on screen
 * until the caller stops composing it.
 */
package threats

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.continuation.AvSettingsRepository
import app.scan3.ScanMode
import ee.evralor.security.R

/**
 * Asks a free user who chose a Premium-only [scanMode] to upgrade: [onConfirm] opens the paywall,
 * [onDismiss] closes the dialog.
 */
@Composable
fun ThreatDialog(
    scanMode: ScanMode,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    config: AvSettingsRepository,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(stringResource(if (scanMode == ScanMode.COMPREHENSIVE) R.string.comprehensive_scan else R.string.quick_scan))
        },
        text = { Text(stringResource(R.string.upgrade_now_to_enjoy_continuous_protection_and_advanced_scanning_features)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.upgrade_now)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
