/*
 * Renders the settings screen as one scrolling column of sections: subscription, general,
 * notifications and privacy. Each row's click either calls the view model or raises one of the
 * caller-owned dialog flags. Shown values come from constructor arguments, except location
 * precision, which is observed live from the view model. Dialogs are placed at the end of the
 * column and appear while their flags are true; their callbacks lower the flags again. Build an
 * instance with the state holders, then call it as a composable with the scaffold's padding.
 */
package app.settings

import accuracy.AccuracyLevelPicker
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.CheckboxRow
import app.ui.components.ClickableRow
import app.ui.components.DoNotDisturbRow
import app.ui.util.SettingsDialogs.DeleteDataConfirmationDialog as DeleteDataDialog
import dialogs.ConfirmationDialog
import dialogs.PermissionError
import ee.evralor.security.R
import location.LocationPrecisionPicker
import app.preferences.AccuracyLevel
import app.preferences.CacheInfo
import app.preferences.LocationPrecision
import precision.MatchPrecisionPicker
import timerange.TimeRangePickerDialog

/**
 * Plain values are read as given at construction. The MutableState fields are shared with the
 * caller, so either side can flip the dialogs, the subscription section and the ads toggle.
 */
class PrivacySettingsScreen(
    val subscriptionActive: MutableState<Boolean>,
    val viewModel: SettingsViewModel,
    val cacheInfo: CacheInfo,
    val dataInfo: AccuracyLevel,
    val trackingStatus: LocationPrecision,
    val scanReminderEnabled: Boolean,
    val notificationSettingsLabel: String,
    val consentRequired: Boolean,
    val personalizedAdsEnabled: MutableState<Boolean?>,
    val analyticsEnabled: Boolean,
    val footerText: String?,
    val permissionDenied: Boolean,
    val confirmationTexts: List<String>,
    val showClearCacheDialog: MutableState<Boolean>,
    val showPermissionDialog: MutableState<Boolean>,
    val showDeleteDataDialog: MutableState<Boolean>,
    val showPrivacyPolicy: MutableState<Boolean>,
) {
    /**
     * The caller's padding is applied first, then a fixed 20 dp side and 10 dp top and bottom
     * margin. Scrolling sits inside both, so the margins stay put while the content moves.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) = Column(
        modifier =
            Modifier
                .padding(paddingValues)
                .padding(horizontal = 20.dp, vertical = 10.dp)
                .verticalScroll(rememberScrollState()),
    ) {
        // Reading the state here makes the subscription section appear or vanish as soon as the
        // caller changes the flag.
        if (subscriptionActive.value) {
            Text(
                text = stringResource(R.string.subscription_management),
                style = MaterialTheme.typography.titleMedium,
            )
            ClickableRow(
                label = stringResource(R.string.manage_subscription),
                onClick = {
                    viewModel.onManageSubscriptionClick()
                },
            )
            Spacer(Modifier.height(16.dp))
        }
        Text(
            text = stringResource(R.string.general_settings),
            style = MaterialTheme.typography.titleMedium,
        )
        // Each picker is given the constructor value and forwards the user's choice to the view
        // model; this screen does not update the value it passes.
        MatchPrecisionPicker(
            cacheInfo,
            {
                viewModel.setCacheInfo(it)
            },
        )
        HorizontalDivider()
        AccuracyLevelPicker(
            dataInfo,
            {
                viewModel.setAccuracyLevel(it)
            },
        )
        HorizontalDivider()
        // Unlike the pickers above, this one follows the view model's LiveData, using
        // trackingStatus only until a value is delivered.
        LocationPrecisionPicker(
            viewModel.locationPrecision.observeAsState(trackingStatus).value,
            {
                viewModel.setLocationPrecision(it)
            },
        )
        HorizontalDivider()
        // Clearing the cache takes two steps: this row only raises the flag, and the confirmation
        // dialog below does the work.
        ClickableRow(
            label = stringResource(R.string.clear_cache),
            onClick = {
                showClearCacheDialog.value = true
            },
        )
        // Two 8 dp spacers add up to the 16 dp gap used before the other section headings.
        Spacer(Modifier.height(8.dp))
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.notification_setting),
            style = MaterialTheme.typography.titleMedium,
        )
        // The box is driven by the constructor value rather than by any state held in this screen.
        CheckboxRow(
            label = stringResource(R.string.scan_reminder),
            checked = scanReminderEnabled,
            onCheckedChange = {
                viewModel.setNotificationsEnabled(it)
            },
        )
        HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
        // This flag opens the do-not-disturb time range picker further down, not a permission
        // prompt.
        DoNotDisturbRow(
            label = notificationSettingsLabel,
            onClick = {
                showPermissionDialog.value = true
            },
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.privacy),
            style = MaterialTheme.typography.titleMedium,
        )
        // When consent is required, ads choices go through the consent flow and the direct toggle
        // is hidden. Otherwise, a null ads setting is shown unchecked.
        if (consentRequired) {
            ClickableRow(
                label = stringResource(R.string.manage_consent_preferences),
                onClick = {
                    viewModel.onManageConsentClick()
                },
            )
            HorizontalDivider()
        } else {
            CheckboxRow(
                label = stringResource(R.string.enable_personalized_ads),
                checked = personalizedAdsEnabled.value ?: false,
                onCheckedChange = {
                    viewModel.setPersonalizedAdsEnabled(it)
                },
            )
            HorizontalDivider()
        }
        CheckboxRow(
            label = stringResource(R.string.analytics_performance_data),
            checked = analyticsEnabled,
            onCheckedChange = {
                viewModel.setAnalyticsEnabled(it)
            },
        )
        HorizontalDivider()
        // Deletion also needs confirmation; this row just raises the flag read below.
        ClickableRow(
            label = stringResource(R.string.delete_my_data),
            onClick = {
                showDeleteDataDialog.value = true
            },
        )
        HorizontalDivider()
        ClickableRow(
            label = stringResource(R.string.privacy_policy),
            onClick = {
                showPrivacyPolicy.value = true
            },
        )
        HorizontalDivider()
        ClickableRow(
            label = stringResource(R.string.contact_us),
            onClick = {
                viewModel.onContactUsClick()
            },
        )
        HorizontalDivider()
        // The footer button appears only when footer text was given.
        footerText?.let {
            TextButton(
                onClick = {
                    viewModel.onFooterClick()
                },
            ) {
                Text(it)
            }
        }
        // The notification permission error is shown while permissionDenied is true. Both of its
        // buttons only report to the view model.
        if (permissionDenied) {
            PermissionError(
                repo = viewModel.repo,
                message = stringResource(R.string.notification_permission_denied_feature_unavailable),
                onDismiss = {
                    viewModel.onPermissionErrorDismiss()
                },
                onConfirm = {
                    viewModel.onOpenNotificationSettings()
                },
            )
        }
        // The flag is lowered before deleteMyData runs, so the dialog closes at once whatever the
        // deletion's outcome. The dialog's callback argument is passed on unchanged.
        if (showDeleteDataDialog.value) {
            DeleteDataDialog(
                onPositiveClick = {
                    showDeleteDataDialog.value = false
                    viewModel.deleteMyData(it)
                },
                onDismissRequest = {
                    showDeleteDataDialog.value = false
                },
            )
        }
        // The order matches the delete dialog: close first, then clearCache. trimIndent strips
        // shared leading whitespace from the resource text.
        if (showClearCacheDialog.value) {
            ConfirmationDialog(
                title = stringResource(R.string.are_you_sure),
                message =
                    stringResource(R.string.clear_cache_confirmation_description).trimIndent(),
                icon = Icons.Filled.Warning,
                confirmText = stringResource(R.string.confirm),
                dismissText = stringResource(R.string.cancel),
                onConfirm = {
                    showClearCacheDialog.value = false
                    viewModel.clearCache()
                },
                onDismiss = {
                    showClearCacheDialog.value = false
                },
                testTag = "ClearCacheConfirmationDialog",
            )
        }
        // confirmationTexts must hold at least two entries whenever this dialog is open, or the
        // indexing throws.
        if (showPermissionDialog.value) {
            // The first two entries hold the start and end of the current range
            TimeRangePickerDialog(
                confirmationTexts[0],
                confirmationTexts[1],
                { start, end ->
                    viewModel.setDoNotDisturbRange(start, end)
                },
                {
                    // Lowering the shared flag removes the picker on the next recomposition. The
                    // range callback above only sends the chosen times to the view model.
                    showPermissionDialog.value = false
                },
            )
        }
    }
}
