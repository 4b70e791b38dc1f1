/*
 * Draws the scan screen as one scrolling column: a header, the scan type selector, an optional
 * premium card, the realtime protection section, an animated scan result panel and a bottom action
 * area. ScanScreen owns no state of its own and reads the state holders it is given while
 * composing, so writes made elsewhere, such as by the view model or ScanCooldownTimer, recompose
 * it. The bottom area shows one of three things: a review button, a rewarded-ad scan button with a
 * cooldown countdown, or a start button. The ad button stores the scan action on the AdManager
 * before it shows or loads an ad, so the ad callbacks can run it.
 */
package app.scan3

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WatchLater
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.ads.AdManager

import app.analytics.AnalyticsUtil

import app.util5.CommonUtils.Companion.TextAdButton

import premiumcard.PremiumCard

import ee.evralor.security.R

import header.ScreenHeader

import java.util.Locale

import common.AppUtils.Companion.ScanTypeSelector

import android.util.Log
import app.ads.RewardedLoadCallback
import app.ads.RewardedPaidListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import androidx.lifecycle.viewModelScope
import antivirus.RealtimeProtectionSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every parameter is read at composition or click time rather than copied. headerModifier is the
 * column's scroll state, and isAdLoading and isLoadingAd together choose between the ad-gated
 * button and the plain start button.
 */
class ScanScreen(
    val headerModifier: ScrollState,
    val scanCallback: AnalyticsUtil,
    val isAdLoading: MutableState<Boolean>,
    val viewModel: ScanViewModel,
    val onReviewClick: () -> Unit,
    val scanState: MutableState<ScanMode>,
    val isAdReady: MutableState<Boolean>,
    val scanResultState: MutableState<ScanState>,
    val scanProgress: MutableState<*>,
    val scanResults: MutableState<List<*>?>,
    val isReviewExpanded: MutableState<Boolean>,
    val isOnline: MutableState<Boolean>,
    val isLoadingAd: MutableState<Boolean>,
    val adManager: AdManager?,
) {

    /**
     * As an operator, invoke lets a ScanScreen instance be called like a composable, for example
     * screen(padding).
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The outer padding comes first and the extra 8 dp second, so the content sits 8 dp inside
        // the padding it is given before the scroll applies.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(8.dp)
                .verticalScroll(headerModifier),
        ) {
            ScreenHeader(null)

            Spacer(modifier = Modifier.height(16.dp))

            // The selection lambda is kept across recompositions until one of its keys changes. It
            // only writes the chosen mode into scanState, which the start button reads when it is
            // clicked.
            ScanTypeSelector(
                scanState.value,
                remember(scanCallback, isAdLoading, viewModel) {
                    { selected: ScanMode -> scanState.value = selected }
                },
            )

            // The premium card appears only while isAdLoading is false, and clicking it sets
            // isAdReady to true.
            if (!isAdLoading.value) {
                Spacer(modifier = Modifier.height(16.dp))
                PremiumCard(onClick = remember { { isAdReady.value = true } })
            }

            Spacer(modifier = Modifier.height(16.dp))

            RealtimeProtectionSection()

            Spacer(modifier = Modifier.height(16.dp))

            Spacer(modifier = Modifier.weight(1f))

            // Qualified so the plain overload is used instead of the ColumnScope one
            androidx.compose.animation.AnimatedVisibility(
                visible = scanResultState.value is ScanStarted || scanResultState.value is Progress ||
                        scanResultState.value is ScanFinished ||
                        scanResultState.value is ScanError ||
                        scanResultState.value is ScanCanceled ||
                        scanResultState.value is InterruptedState,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
                modifier = Modifier.padding(bottom = 16.dp)
            ) {
                // The panel gets the same state holders the screen reads, so progress and results
                // show without any copying.
                AnalyticsOptInContent(
                    scanState = scanResultState,
                    progressViewModel = scanProgress,
                    scanResults = scanResults,
                    isExpanded = isReviewExpanded
                )
            }

            // Going offline also disables the start and watch-ad buttons through their enabled
            // flag, so this text explains why they are greyed out.
            if (!isOnline.value) {
                Text(
                    text = stringResource(R.string.internet_needed_for_scan),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // --- Central Action Button Area ---
            if (scanResultState.value is ScanFinished && !scanResults.value.isNullOrEmpty()) {
                // The review button needs both a finished scan and a non-null, non-empty result
                // list. A finished scan with no results falls through to the scan buttons below.
                TextAdButton(
                    text = stringResource(R.string.review_results),
                    onClick = remember(viewModel, onReviewClick) { { onReviewClick() } },
                    gaTag = "ReviewResults - Scan Screen"
                )
            } else {
                // This branch runs only when both ad flags are false. If either one is true, the
                // plain start button is shown instead.
                if (!isLoadingAd.value && isAdLoading.value == false) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // ScanCooldownTimer lowers scanCount by 1000 each second, so
                            // collecting it here redraws the countdown on every tick.
                            val duration by viewModel.scanCount.collectAsState()
                            // This flag is local to the composition and has no keys, so it resets
                            // to false if this column leaves composition and comes back.
                            val isWatchingAd = remember { mutableStateOf(false) }
                            TextAdButton(
                                text = stringResource(R.string.watch_ad_to_scan),
                                icon = Icons.Default.WatchLater, iconOnLeft = true,
                                scanning = isWatchingAd.value,
                                enabled = isOnline.value,
                                onClick = remember(adManager, viewModel) {
                                    {
                                        // The rewarded-ad-gated scan. The scan flag is set before
                                        // the ad is shown or loaded.
                                        isWatchingAd.value = true
                                        // ScanScreenAction kind 2: the flag drops, then the rewarded scan starts.
                                        val scanScreenAction = { isWatchingAd.value = false; viewModel.viewModelScope.launch(Dispatchers.IO) { DialogDismissCoroutine(viewModel, null)(this) } }
                                        val manager = adManager as AdManager
                                        val activity = manager.activity
                                        // The same resource string is both the key into the
                                        // rewardedAds cache and the ad unit passed to
                                        // RewardedAd.load.
                                        val string = activity.getString(R.string.ad_reward_to_av_scan)
                                        // Set before show or load so the ad callbacks can reach the
                                        // scan action. If loading throws, the action runs directly.
                                        manager.pendingCallback = scanScreenAction
                                        // A cached ad is shown at once with a kind 2 paid
                                        // listener. With no cached ad, one is loaded with a kind 1
                                        // load callback.
                                        val rewardedAd = manager.rewardedAds.get(string)
                                        if (rewardedAd != null) {
                                            rewardedAd.show(activity, RewardedPaidListener(manager, string, 2))
                                        } else {
                                            try {
                                                RewardedAd.load(activity, string, AdRequest.Builder().build(), RewardedLoadCallback(manager, string, 1))
                                            } catch (e: Exception) {
                                                Log.e("AdManager", "Error loading rewarded ad: " + e)
                                                // pendingCallback holds scanScreenAction, set above,
                                                // so a load failure clears the button's scanning
                                                // flag and starts the scan with no ad shown.
                                                manager.pendingCallback?.invoke()
                                            }
                                        }
                                        // The explicit Unit makes the lambda end with Unit
                                        // whichever branch ran above.
                                        Unit
                                    }
                                },
                                modifier = Modifier.fillMaxWidth(),
                                gaTag = "WatchAdToScan - Scan Screen"
                            )

                            // Format duration as hh:mm:ss
                            val hrs = duration / (1000 * 60 * 60)
                            // Worked example: a duration of 3,725,000 ms gives hrs 1, mins
                            // (3,725,000 % 3,600,000) / 60,000 = 2 and secs (3,725,000 % 60,000) /
                            // 1000 = 5. Hours are not wrapped at 24.
                            val mins = (duration % (1000 * 60 * 60)) / (1000 * 60)
                            val secs = (duration % (1000 * 60)) / 1000
                            // With the default locale, this renders "01:02:05" for the example
                            // above. Values under ten get a leading zero from %02d.
                            val formattedDuration = String.format(Locale.getDefault(), "%02d:%02d:%02d", hrs, mins, secs)
                            Text(
                                text = stringResource(
                                    R.string.next_scan_available_in,
                                    formattedDuration
                                ),
                                modifier = Modifier.padding(top = 8.dp),
                                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)),
                                textAlign = TextAlign.Center,
                            )

                        }
                } else {
                    // The button shows its scanning look while the state is ScanStarted or
                    // Progress, and it is enabled only when online.
                    TextAdButton(
                        text = stringResource(R.string.start_scan),
                        onClick = remember(viewModel) {
                            // Remembered on the view model only, so a new action object is created
                            // just when the view model changes.
                            // ScanScreenAction kind 1: a quick scan starts at once, a comprehensive one
                            // only for premium (ComprehensiveScanCoroutine).
                            {
                                // scanState is read at click time, so the latest selection applies
                                // even though the lambda is remembered only on viewModel.
                                if (scanState.value == ScanMode.QUICK) {
                                    viewModel.startScan(false, false)
                                } else {
                                    // The comprehensive path runs in viewModelScope on the IO
                                    // dispatcher, so it is tied to the view model's lifetime
                                    // rather than to this composition.
                                    viewModel.viewModelScope.launch(Dispatchers.IO) { ComprehensiveScanCoroutine(viewModel, null)(this) }
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = isOnline.value,
                        scanning = scanResultState.value is ScanStarted || scanResultState.value is Progress,
                        gaTag = "StartScan - Scan Screen"
                    )
                }
            }
        }
    }
}
