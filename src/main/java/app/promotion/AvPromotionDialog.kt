package app.promotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsUtil
import app.scan3.ScanPromotionType
import ee.evralor.security.R

/**
 * The promotion offered after a scan, with the texts and actions of the decompiled
 * AppUtilsDecompiled.AvPromotionDialog (which stays pending): the trial or the paid upgrade.
 * Confirming logs "accepted" and calls [onPositiveClick]; back or a tap outside logs "dismissed"
 * and calls [onDismiss].
 */
@Composable
fun AvPromotionDialog(
    promotionType: ScanPromotionType,
    onPositiveClick: () -> Unit,
    onDismiss: () -> Unit,
    analyticsUtil: AnalyticsUtil,
) {
    val isTrial = promotionType == ScanPromotionType.AFTER_SCAN_TRIAL
    val buttonText = stringResource(if (isTrial) R.string.try_now else R.string.upgrade_now)
    val message = stringResource(
        if (isTrial) R.string.try_ongoing_protection_and_enhanced_scanning_features_with_a_free_trial
        else R.string.upgrade_now_to_enjoy_continuous_protection_and_advanced_scanning_features,
    )
    val onConfirm = remember(analyticsUtil, isTrial, onPositiveClick) { AcceptedTrialAction(analyticsUtil, isTrial, onPositiveClick) }
    val onDismissRequest = remember(analyticsUtil, isTrial, onDismiss) { DismissedTrialAction(analyticsUtil, isTrial, onDismiss) }
    AlertDialog(
        onDismissRequest = { onDismissRequest.invoke() },
        confirmButton = { TextButton(onClick = { onConfirm.invoke(Unit) }) { Text(buttonText) } },
        modifier = Modifier.testTag("AvPromotionDialog"),
        icon = { Image(painterResource(R.drawable.ic_launcher), stringResource(R.string.app_icon), Modifier.height(120.dp)) },
        title = { Text(stringResource(R.string.advanced_protection)) },
        text = { Text(message) },
    )
}
