/*
 * Holds no state of its own and hands each of the three callbacks unchanged to one card's
 * onPressed, so the caller decides what each click does. Every card gets localized title and
 * subtitle strings, a fixed description string and a vector icon wrapped by rememberVectorPainter.
 */
package app.dashboard2

import ee.evralor.security.R
import app.ads.AdPurpose
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CleaningServices
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util5.CommonUtils.Companion.BannerAd
import common.AppUtils

/**
 * The cleaning cards (DashboardCleaningCards of the dashboard): a banner ad, a row with the similar
 * pictures and app uninstaller cards and a row with the junk cleaner card; each card's click runs
 * the matching callback.
 */
@Composable
public fun DashboardScreen(
    onSimilarImagesCleanPressed: () -> Unit,
    onAppUninstallerPressed: () -> Unit,
    onJunkCleanerPressed: () -> Unit,
) {
    Column {
        // The ad is specified by a string resource and the AdPurpose.DASHBOARD_CLEANER tag, and
        // the two key strings are passed through to BannerAd as they stand.
        BannerAd(
            labelResId = R.string.ad_banner_cleaner_id,
            adTag = AdPurpose.DASHBOARD_CLEANER,
            formatKey = "dashboard_ad_format",
            sizeKey = "dashboard_ad_size",
            modifier = Modifier.fillMaxWidth()
        )
        // The 8 dp top padding separates this row from the ad above it.
        Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            // Both cards in this row use weight(1f), so they split the width left after the 16 dp
            // spacer equally. On a 360 dp wide column, for example, each card gets (360 − 16) / 2
            // = 172 dp.
            DashboardSecurityCard(
                title = stringResource(R.string.find_similar_pictures),
                subtitle = stringResource(R.string.start_looking_for_similar_pictures),
                modifier = Modifier.weight(1f),
                onPressed = onSimilarImagesCleanPressed,
                screenDescription = "Similar Images Cleaner - Dashboard",
                painter = rememberVectorPainter(Icons.Filled.CleaningServices),
            )
            // This fixed gap is taken out of the width before the weighted cards share the rest.
            Spacer(Modifier.width(16.dp))
            DashboardSecurityCard(
                title = stringResource(R.string.uninstall_old_apps),
                subtitle = stringResource(R.string.dashboard_btn_app_uninstall_desc),
                modifier = Modifier.weight(1f),
                onPressed = onAppUninstallerPressed,
                screenDescription = "App Uninstaller - Dashboard",
                painter = rememberVectorPainter(Icons.Filled.Delete),
            )
        }
        // This row has no top padding, so it sits directly under the first row.
        Row {
            // This card alone has no sibling, and its icon comes from
            // AppUtils.listDuplicateFilesIconVector() rather than from the Icons set.
            DashboardSecurityCard(
                title = stringResource(R.string.remove_phone_junk),
                subtitle = stringResource(R.string.scan_your_phone_for_junk_files),
                modifier = Modifier.weight(1f),
                onPressed = onJunkCleanerPressed,
                screenDescription = "Junk Cleaner - Dashboard",
                painter = rememberVectorPainter(AppUtils.listDuplicateFilesIconVector()),
            )
        }
    }
}
