/*
 * Shows the start-scan button. It is enabled from three observed states, and its click handler is
 * built once for each scan controller.
 */
package app.scan5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.dashboard.BackPressHandler
import app.util5.CommonUtils
import ee.evralor.security.R

/**
 * UI Component for StartButton
 */
@Composable
fun StartScanButtonContent(
    scanController: ToggleActionFactory,
    isScanning: State<Boolean?>,
    hasThreats: MutableState<Boolean>,
    enabled: State<Boolean>,
    canStart: MutableState<Boolean>
) {
    val startScanText = stringResource(R.string.start_scan)
    // A null isScanning counts the same as false.
    val startEnabledText = isScanning.value == true
    // This local shadows the enabled parameter. The button is enabled when isScanning is true or
    // hasThreats is set, and the enabled state is also true. For example, null, true and true
    // gives true.
    val enabled = (startEnabledText || hasThreats.value) && enabled.value

    // Only scanController is a key, so canStart and hasThreats from the first composition are kept
    // until the controller changes.
    val onClick = remember(scanController) { BackPressHandler(scanController, canStart, hasThreats) }

    CommonUtils.TextAdButton(
        text = startScanText,
        onClick = onClick,
        enabled = enabled,
        analyticsId = "StartScanButton - SimpleScanScreen"
    )
}
