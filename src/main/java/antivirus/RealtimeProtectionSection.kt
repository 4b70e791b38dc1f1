/*
 * Builds the real-time protection card and its confirmation dialog from the view model's state.
 * The enabled flag and the other screen states live in remembered MutableStates that are handed to
 * the card. As a result, the card's switch and the dialog here share one dialogState: the switch
 * raises it, and the dialog clears it.
 */
package antivirus

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.LocalAnalyticsUtil
import app.ui.dialog.ConfirmDialogKt
import ee.evralor.security.R

/**
 * The real-time protection card of the scan screen: [RealtimeProtectionCard] in a card, and the
 * confirmation its switch opens when turned on. Confirming runs ActionThunk kind 0: the dialog
 * closes, and protection is enabled when notifications are allowed; otherwise the card's warning
 * icon shows.
 */
@Composable
fun RealtimeProtectionSection(viewModel: AvRtpViewModel = hiltViewModel()) {
    val analyticsUtil = LocalAnalyticsUtil.current
    // The flag is false until the LiveData has a value, so the switch shows off before the first
    // read.
    val enabled = viewModel.rtpEnabled.observeAsState(false).value
    val rtpEnabledState = remember { mutableStateOf<Any?>(enabled) }
    // Copies each new value into the remembered state, because the card was built with the state
    // object and reads the flag through it.
    LaunchedEffect(enabled) { rtpEnabledState.value = enabled }
    // Notification permission is read once, on first composition; this function does not read it
    // again for this state.
    val hideWarningState = remember { mutableStateOf<Any?>(viewModel.isNotificationsEnabled()) }
    val dialogState = remember { mutableStateOf<Any?>(false) }
    val scanState = remember { mutableStateOf<Any?>(null) }
    val errorState = remember { mutableStateOf<Any?>(null) }
    val resultState = remember { mutableStateOf<Any?>(null) }
    // The card is rebuilt only when one of these keys changes. The other states are remembered
    // without keys, so their objects keep the same identity and need not be keys.
    val card = remember(hideWarningState, analyticsUtil, viewModel) {
        RealtimeProtectionCard(
            hideWarningState, analyticsUtil, viewModel, rtpEnabledState, dialogState, scanState, errorState, resultState
        )
    }
    Card(modifier = Modifier.fillMaxWidth()) { card(this) }
    if (dialogState.value == true) {
        ConfirmDialogKt.show(
            onPositiveClick = {
                dialogState.value = false
                if (!viewModel.isNotificationsEnabled()) {
                    hideWarningState.value = false
                } else {
                    // Confirming turns protection on only when notifications are allowed.
                    // Otherwise the view model is left off and the user must confirm again.
                    viewModel.setRtpEnabled(true)
                }
            },
            onDismissRequest = { dialogState.value = false },
            title = stringResource(R.string.realtime_protection),
            messages = listOf(stringResource(R.string.real_time_protection_explanation)),
            options = emptyList(),
            testTag = "av-rtp-confirm",
        )
    }
}
