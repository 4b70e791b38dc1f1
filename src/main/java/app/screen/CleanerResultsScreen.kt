/*
 * Shows the result of a cleaning run: a looping success animation, the number of bytes cleaned, an
 * ad for non-premium users, a finish button and up to three dialogs. The view model drives the
 * dialogs: settingsFlow gates the review dialog, rateDialogState gates the notification prompt and
 * permissionDenied gates the permission-error dialog. Each dialog closes itself by writing false
 * straight into the view model's backing MutableLiveData. On first composition the screen passes
 * analytics and the view model to onCleanerResultsShown.
 */
package app.screen

import app.analytics.LocalAnalyticsUtil
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.AdPurpose
import app.billing.LocalSubscription as LocalSubscriptionManager
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.review.AppReviewDialog
import com.google.android.gms.ads.AdFormat
import app.util5.CommonUtils.Companion.BannerAd as AdContainer
import androidx.compose.material3.Icon
import app.ui.PrimaryButton
import app.device.AdConfig
import dialogs.ConfirmationDialog
import dialogs.PermissionError as PermissionDeniedDialog
import ee.evralor.security.R
import util.formatBytes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import app.settings2.SettingsRepo
import ui.SettingsScreen

@Composable
fun CleanerResultsScreen(
  cleanedBytes: Long,
  viewModel: CleanerResultsViewModel,
  settingsRepo: SettingsRepo,
  onFinishClicked: () -> Unit,
) {
  val analytics = LocalAnalyticsUtil.current
  val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.cleaning_success))
  // The initial value true keeps the review dialog hidden until the flow first emits, because the
  // dialog needs this value to be false.
  val settingsFlag by viewModel.settingsFlow.collectAsState(initial = true)
  // The backing LiveData starts with no value, so the prompt stays hidden until something sets it.
  val showPromotionDialog by viewModel.rateDialogState.observeAsState(false)
  // Because the initial value is false, the ad block is composed until the first premium emission
  // arrives.
  val isPremium by LocalSubscriptionManager.current.premiumState.collectAsState(initial = false)
  SettingsScreen.Content()
  // Keyed on Unit, so this runs once when the screen enters composition and does not run again on
  // recomposition.
  LaunchedEffect(Unit) { onCleanerResultsShown(analytics, viewModel) }
  Column(
    modifier = Modifier.fillMaxSize().padding(16.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Spacer(Modifier.weight(0.2f))
    LottieAnimation(
      composition = composition,
      modifier = Modifier.size(250.dp),
      iterations = LottieConstants.IterateForever,
    )
    Text(
      text = stringResource(R.string.cleaning_success),
      modifier = Modifier.padding(bottom = 8.dp),
      style = MaterialTheme.typography.headlineMedium,
    )
    Text(
      text = stringResource(R.string.we_have_cleaned, formatBytes(cleanedBytes.toDouble())),
      style = MaterialTheme.typography.bodyLarge,
    )
    if (!isPremium) {
      Column(modifier = Modifier.padding(top = 16.dp)) {
        // Both values are remembered, so the format is read once per composition and later config
        // changes don't swap the ad unit while the screen is shown.
        val format = remember { AdConfig.getAdFormat("result_screen_ad_format") }
        val adUnitId = remember {
          // Only BANNER picks the banner unit; every other format falls through to the native
          // unit.
          if (format == AdFormat.BANNER) R.string.ad_banner_result_screen_id else R.string.ad_native_result_screen_id
        }
        AdContainer(adUnitId, AdPurpose.RESULT_SCREEN, "result_screen_ad_format", "result_ad_size")
      }
    }
    // With the top spacer at weight 0.2, free height splits 0.2:1.0, so about 17% goes above the
    // animation and about 83% below the ad.
    Spacer(Modifier.weight(1.0f))
    // Padding on an empty spacer gives a fixed 32dp gap (16dp on each side); the one below the
    // button gives 40dp.
    Spacer(Modifier.padding(16.dp))
    PrimaryButton(
      text = stringResource(R.string.finish),
      onClick = onFinishClicked,
      testTag = "FinishButton - CleanerResultsScreen",
    )
    Spacer(Modifier.padding(20.dp))
    // The review dialog appears only when the view model reports a non-premium user with the
    // remote flag on, and only when something was actually cleaned.
    if (!settingsFlag && cleanedBytes > 0L) {
      AppReviewDialog("PicCleanerResultScreen", {})
    }
    if (showPromotionDialog) {
      val title = stringResource(R.string.get_a_reminder)
      val text = stringResource(R.string.enable_notifications_for_scan_reminders)
      val confirmText = stringResource(R.string.enable)
      val dismissText = stringResource(R.string.no_thanks)
      // All three callbacks clear the flag so the dialog closes, but only the first one forwards
      // the permission result to the view model.
      ConfirmationDialog(
        { granted ->
          viewModel._rateDialogState.value = false
          viewModel.onNotificationPermissionResult(granted)
        },
        { viewModel._rateDialogState.value = false },
        { viewModel._rateDialogState.value = false },
        title,
        text,
        confirmText,
        dismissText = dismissText,
        icon = { Icon(Icons.Filled.Notifications, contentDescription = null) },
        tag = "NotificationSettingPromotionDialog",
      )
    }
    // With no initial value this is null until set, so the comparison with true treats null as
    // hidden.
    val permissionDenied by viewModel.permissionDenied.observeAsState()
    if (permissionDenied == true) {
      val message = stringResource(R.string.notification_permission_denied_feature_unavailable)
      // Dismiss and confirm both only clear the flag; neither takes any other action.
      PermissionDeniedDialog(
        settingsRepo,
        message,
        onDismiss = { viewModel._permissionDenied.value = false },
        onConfirm = { viewModel._permissionDenied.value = false },
      )
    }
  }
}
