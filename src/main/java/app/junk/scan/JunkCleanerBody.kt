/*
 * Draws the scrollable main body of the junk cleaner screen. A banner ad always sits at the top,
 * and the scan panel is added below it only in the Results or Idle state. The panel's click
 * handler wraps onClick together with the state and a fixed 3.
 */
package app.junk.scan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.AdPurpose
import app.ui.handlers.ScanCompleteHandlerLambda
import app.ui.scan.ScanPanel
import app.util5.CommonUtils.Companion.BannerAd
import cleaner.CleanerState
import cleaner.IdleState
import cleaner.ResultsState
import ee.evralor.security.R

class JunkCleanerBody(
    private val viewModel: JunkScanViewModel,
    private val state: MutableState<CleanerState>,
    private val onClick: Function1<Any?, Unit>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            BannerAd(
                R.string.ad_banner_cleaner_id,
                AdPurpose.CLEANER_SCREEN,
                "review_screen_bottom_ad_format",
                "junk_ad_size"
            )
            if (state.value is ResultsState || state.value is IdleState) {
                val paddedModifier = Modifier.padding(horizontal = 8.dp)
                // Keyed on state and onClick, so a new handler is built only when either object
                // changes, not on every recomposition.
                val onClickHandler = remember(state, onClick) {
                    ScanCompleteHandlerLambda(onClick, state, 3)
                }
                ScanPanel(
                    paddedModifier,
                    viewModel, onClickHandler
                )
            }
        }
    }
}
