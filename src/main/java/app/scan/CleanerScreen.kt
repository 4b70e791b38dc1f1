/*
 * Lays out the cleaner screen as one column. It shows an optional status row taken from the view
 * model, then a weighted spacer, then a banner ad at the bottom.
 */
package app.scan

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import ee.evralor.security.R
import app.ads.AdPurpose
import app.cleaner.CleanerViewModel
import app.cleaner.ScanProgressViewModel
import cleaner.LoadingState
import app.common.FillerSpace
import app.util5.CommonUtils.Companion.BannerAd

@Composable
fun CleanerScreen(
    cleanerViewModel: CleanerViewModel,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        // The status row is skipped while the observed status is null.
        val status = cleanerViewModel.status.observeAsState().value

        // Scan Status
        if (status != null) {
            // The row is marked selected only while scanState holds a LoadingState.
            val isActionInProgress = cleanerViewModel.scanState.value is LoadingState

            SimilarPicsListItem(
                item = status,
                selected = isActionInProgress,
                onClick = { ScanProgressViewModel.publishStatus(cleanerViewModel) },
            )
        }

        // Pushes the banner to the bottom
        FillerSpace(Modifier.weight(1f))

        // Banner ad
        BannerAd(
            R.string.ad_banner_cleaner_id,
            AdPurpose.CLEANER_SCREEN,
            "cleaner_ad_format",
            "cleaner_ad_size",
        )

    }
}
