/*
 * Renders the always-on security checks section. Premium users get a title with an info tooltip
 * and a switch bound to the view model's isRtpEnabled flow. Other users get a description and a
 * button that opens a paywall. Toggling goes through viewModel.onRtpToggled, whose callback raises
 * a notification-permission dialog composed after the column. When checks are on,
 * LocationPermissionWarning adds a warning chosen from two location-permission flags. Dialog and
 * paywall visibility live in remembered local state, so they reset when the screen leaves
 * composition.
 */
package app.security.ui

import android.os.Build

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ee.evralor.security.R

import kotlinx.coroutines.launch

import app.analytics.LocalAnalyticsUtil
import app.billing.LocalSubscription as LocalSubscriptionManager
import app.drarodor.PaywallDialog
import app.permissions.RequestNotificationPermission
import app.permissions.openAppNotificationSettings
import app.scan.flow.NetworkSecurityViewModel
import app.ui.theme.AccentColor

/**
 * The opt-in is required for TooltipBox, PlainTooltip and rememberTooltipState, which are
 * experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CyberRiskRtpScreen(
    viewModel: NetworkSecurityViewModel,
    modifier: Modifier = Modifier
) {
    val isRtpEnabled by viewModel.isRtpEnabled.collectAsState()
    val context = LocalContext.current
    // These flags drive what is composed below: the permission dialog, the paywall, and a record
    // that the paywall finished.
    val showNotificationPermissionDialog = remember { mutableStateOf(value = false) }
    val showPaywall = remember { mutableStateOf(value = false) }
    val paywallCompleted = remember { mutableStateOf(value = false) }

    val subscriptionManager = LocalSubscriptionManager.current
    val coroutineScope = rememberCoroutineScope()

    // Starts as false until the premium flow emits, so the first frame shows the free layout.
    val isPremiumUser by subscriptionManager.premiumState.collectAsState(initial = false)
    // A pair read as the foreground location flag (first) and the background location flag
    // (second).
    val locationPermissions by viewModel.locationPermissions.collectAsState()

    val analytics = LocalAnalyticsUtil.current

    // Top padding is 8dp for premium users and 16dp otherwise, while bottom padding is always 8dp.
    Column(modifier = modifier.padding(horizontal = 16.dp).padding(top = if (isPremiumUser) 8.dp else 16.dp, bottom = 8.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title row all the width left beside the switch, so a long title
            // wraps instead of pushing the switch aside.
            Row(
                Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.always_on_security_checks),
                    style = MaterialTheme.typography.bodyLarge
                )

                val tooltipState = rememberTooltipState()
                if (isPremiumUser) {
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                        tooltip = {
                            PlainTooltip {
                                Text(text = stringResource(R.string.always_on_security_checks))
                            }
                        },
                        state = tooltipState
                    ) {
                        IconButton(onClick = {
                            coroutineScope.launch {
                                // show() is a suspending call, so it runs in the remembered
                                // coroutine scope rather than directly in onClick.
                                tooltipState.show()
                            }
                        }) {
                            Icon(Icons.Outlined.Info, contentDescription = null)
                        }
                    }
                }
            }

            if (isPremiumUser) {
                Switch(
                    checked = isRtpEnabled,
                    onCheckedChange = { checked ->
                        // asks for the notification permission when it is missing
                        viewModel.onRtpToggled(checked) {
                            // Runs whenever the view model invokes the callback. Setting the flag
                            // composes the permission dialog further down on the next
                            // recomposition.
                            showNotificationPermissionDialog.value = true
                        }
                    }
                )
            }
        }

        if (isRtpEnabled) {
            // Shown only while checks are enabled. It draws nothing when both location flags are
            // true.
            LocationPermissionWarning(locationPermissions.first, locationPermissions.second)
        }

        if (!isPremiumUser) {
            Text(
                text = stringResource(R.string.enable_cyber_risk_rtp_desc_free),
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            Spacer(Modifier.size(16.dp))

            // Logs the paywall open before setting the flag that PaywallDialog reads.
            Button(
                onClick = {
                    analytics.trackPaywallOpen()
                    showPaywall.value = true
                },
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AccentColor,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                )
            ) {
                Text(text = stringResource(R.string.always_on_security_checks))
            }
        }
    }

    // Composed only while the flag is set. Each of the two callbacks clears it, so the dialog
    // closes after either choice.
    if (showNotificationPermissionDialog.value) {
        val title = stringResource(R.string.please_grant_the_permission_to_receive_security_alerts)
        val description = stringResource(R.string.security_alerts_cannot_be_shown_without_this_permission_please_grant_it_in_the_system_settings)

        // Arguments are positional: the permission state, then description before title, then the
        // request callback and the settings callback.
        RequestNotificationPermission(
            viewModel.notificationPermission,
            description,
            title,
            {
                // Tells the view model a request was made before hiding the dialog.
                viewModel.onNotificationPermissionRequested()
                showNotificationPermissionDialog.value = false
            },
            {
                // Sends the user to the system notification settings for this app.
                context.openAppNotificationSettings()
                showNotificationPermissionDialog.value = false
            }
        )
    }

    // Always composed, with visibility taken from showPaywall.value, so it appears only after the
    // upgrade button sets that flag.
    PaywallDialog(
        showPaywall.value,
        "security_audit",
        "AppPaywallDialogV3 - CyberRiskScreen",
        "rtp_toggle",
        "CyberRiskScreen",
        {
            // The completion callback hides the dialog and marks the paywall as completed.
            showPaywall.value = false
            paywallCompleted.value = true
        },
        {
            // Dismissal only hides the dialog and leaves paywallCompleted untouched.
            showPaywall.value = false
        }
    )
}

@Composable
fun LocationPermissionWarning(foregroundLocationPermission: Boolean, backgroundLocationPermission: Boolean, modifier: Modifier = Modifier) {
    // With both permissions granted nothing is drawn, not even the padded column.
    if (foregroundLocationPermission.not() || backgroundLocationPermission.not()) {
        Column(modifier.padding(top = 8.dp)) {
            // A missing foreground permission takes priority. For example, foreground false and
            // background false shows location_permission_rtp_warning, whatever the API level.
            val text = if (foregroundLocationPermission.not()) {
                stringResource(R.string.location_permission_rtp_warning)
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                stringResource(id = R.string.background_location_permission_rtp_warning_legacy_1)
            } else {
                stringResource(id = R.string.background_location_permission_rtp_warning_1)
            }

            Text(
                text = text,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
