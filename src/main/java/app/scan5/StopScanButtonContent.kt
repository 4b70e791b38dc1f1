/*
 * Shows the stop-scan button. Its click callback is built from the view model with the argument 1
 * and is remembered, so recompositions reuse it until a different view model is passed.
 */
package app.scan5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.scan3.ScanActionCallback
import app.scan3.ScanViewModel
import app.util5.CommonUtils
import ee.evralor.security.R

@Composable
fun StopScanButtonContent(scanStopper: ScanViewModel) {
    val stopScanText = stringResource(R.string.stop_scan)
    val onClick = remember(scanStopper) { ScanActionCallback(scanStopper, 1) }
    CommonUtils.TextAdButton(
        text = stopScanText,
        onClick = onClick,
        analyticsId = "StopScanButton - SimpleScanScreen"
    )
}
