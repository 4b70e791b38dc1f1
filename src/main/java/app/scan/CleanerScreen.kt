package app.scan

import android.support.v4.media.session.c_2
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import ee.evralor.security.R
import app.ads.AdPurpose
import app.cleaner.CleanerViewModel
import cleaner.LoadingState
import app.common.FillerSpace
import app.components.BannerAd

@Composable
fun CleanerScreen(
    cleanerViewModel: CleanerViewModel,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        // Collected as state, so a new status recomposes this screen; null hides the scan
        // animation.
        val status = cleanerViewModel.statusView.collectAsState().value

        // Scan Status
        if (status != null) {
            // Only LoadingState counts as active; ScanningState does not.
            val isActionInProgress = cleanerViewModel.stateView.value is LoadingState

            ScanAnimation(
                item = status,
                isActiveScan = isActionInProgress,
                onClear = { cleanerViewModel.publishStatus(cleanerViewModel.busyView) },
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

        c_2.c()
    }
}
