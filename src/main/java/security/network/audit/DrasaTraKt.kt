package security.network.audit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.LocalAnalyticsUtil
import app.drarodor.PaywallDialog
import app.navigation2.Breaches
import app.navigation2.NavigationViewModel
import app.ui.PrimaryButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NetworkSecurityPage

/**
 * The security card: a white card with rounded corners around the status rows of
 * NetworkStatusCard.
 */
@Composable
fun DrasaTraContent(
    uiState: DrasaTraUiState,
    breachState: NetworkAuditState?,
    onFixRTPClick: () -> Unit,
    onAddEmailClick: () -> Unit,
    onScanNowClick: () -> Unit,
    onSecurityAuditClick: () -> Unit,
) {
    // The card gets uiState, breachState and all four callbacks, so any change to them has to
    // reach NetworkStatusCard.
    val statusCard = NetworkStatusCard(uiState, onFixRTPClick, onAddEmailClick, onScanNowClick, breachState, onSecurityAuditClick)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White, contentColor = MaterialTheme.colorScheme.primary),
    ) {
        with(statusCard) { invoke() }
    }
}

/**
 * The dashboard's security card with its actions: fix real-time protection, add an e-mail to
 * monitor (the paywall without premium), scan now, and the network audit.
 */
@Composable
fun DrasaTraScreen(navigationViewModel: NavigationViewModel) {
    val viewModel = hiltViewModel<DrasaTraViewModel>()
    val uiStateHolder = viewModel.uiState.collectAsState()
    val networkStateHolder = viewModel.networkState.collectAsState()
    // The trigger holder starts as null. It is kept across passes, so a pending paywall trigger
    // is kept.
    val paywallTriggerState = remember { mutableStateOf<PaywallTrigger?>(null) }
    val analytics = LocalAnalyticsUtil.current
    // Launched once, keyed on Unit.
    LaunchedEffect(Unit) { NavigationViewModelSetter(viewModel, navigationViewModel).execute() }
    // rtpEnabled is null until realTimeFlow emits. Until then nothing is drawn.
    if (uiStateHolder.value.rtpEnabled == null) return
    val value = uiStateHolder.value
    val breachState = networkStateHolder.value
    val realTimeAction: () -> Unit = remember(analytics, viewModel) {
        { viewModel.viewModelScope.launch(Dispatchers.IO) { rtpStatusCheckLambda(viewModel) } }
    }
    // Unlike the other actions, addEmailAction also reads uiStateHolder, and it holds
    // paywallTriggerState.
    val addEmailAction: () -> Unit = remember(uiStateHolder, analytics, viewModel) {
        {
            if (uiStateHolder.value.isUserSubscribed) {
                analytics.logEvent("AddEmail - DrasaTra", null, "Button")
                viewModel.uiEvents?.navigate(Breaches(1))
            } else {
                analytics.logEvent("AddEmail - DrasaTra", null, "Button")
                // The event is logged either way. Users without a subscription get the
                // paywall instead of navigation.
                paywallTriggerState.value = SubscriptionRequired()
            }
        }
    }
    // scanNowAction depends only on viewModel.
    val scanNowAction: () -> Unit = remember(viewModel) {
        { viewModel.viewModelScope.launch(Dispatchers.IO) { auditRtpStatusLambda(viewModel) } }
    }
    val auditAction: () -> Unit = remember(analytics, viewModel) {
        // Turns the audit on and opens it, where its missing permissions and issues are fixed.
        { viewModel.viewModelScope.launch(Dispatchers.IO) { securityAuditEnableLambda(viewModel); viewModel.uiEvents?.navigate(NetworkSecurityPage) } }
    }
    DrasaTraContent(value, breachState, realTimeAction, addEmailAction, scanNowAction, auditAction)
    // The paywall is shown while a trigger is pending
    val paywallCtaClicked = paywallTriggerState.value != null
    // The source label is "AddEmail - DrasaTra" while a trigger is pending, and
    // "DrasaTra" otherwise.
    val inputView = if (paywallTriggerState.value != null) "AddEmail - DrasaTra" else "DrasaTra"
    // Both callbacks only clear the trigger.
    PaywallDialog(
        paywallCtaClicked,
        "dashboard_security",
        "AppPaywallDialogV3 - DrasaTraPaywallDialog",
        inputView,
        "DashboardScreen",
        { paywallTriggerState.value = null },
        { paywallTriggerState.value = null },
    )
}

/**
 * One status row: title and status text in a flow row, and the action button at the end, or a
 * 44 dp spacer in its place.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SecurityStatusCard(
    statusTitle: String,
    statusDescription: String,
    statusColor: Color,
    actionButtonTitle: String,
    showActionButton: Boolean,
    onActionButtonClick: () -> Unit,
) {
    val textContent = FlowRowTextContent(statusTitle, statusColor, statusDescription)
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            FlowRow(Modifier.weight(1f).padding(end = 8.dp)) {
                with(textContent) { invoke() }
            }
            if (showActionButton) {
                PrimaryButton(
                    actionButtonTitle,
                    onActionButtonClick,
                    Modifier,
                    MaterialTheme.colorScheme.background,
                    MaterialTheme.colorScheme.primary,
                )
            } else {
                Spacer(Modifier.height(44.dp))
            }
        }
    }
}
