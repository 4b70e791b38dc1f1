/*
 * Builds the network audit screen in Compose. NetworkSecurityScreen collects the view model's
 * audit state and permission flows, ties the banner ad's visibility to the lifecycle, and passes
 * the rest to IssuesScreenContent inside a Scaffold. SecurityContent draws one audit result in
 * this order: the cyber risk toggle card, optional permissions, a banner, a block chosen by the
 * IssuesUiState, and then a detail row for each issue. The mute status of each issue comes from
 * SuccessResult.mutedIssueIds, which is split into two derived sets that each detail row checks.
 * The smaller composables here draw the icon-and-text blocks used by those branches.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import app.ads.AdPurpose
import app.ads.AccessSource
import app.ads.onStateChanged
import app.ads.LocalAdManager
import app.network.SecurityIssue
import app.scan.flow.ErrorResult
import app.scan.flow.IssueAlertEvent
import app.scan.flow.IssuesUiState
import app.scan.flow.NetworkSecurityViewModel
import app.scan.flow.permissionStates
import app.scan.flow.requiredPermissions
import app.scan.flow.togglePermission
import app.scan.flow.SuccessResult
import app.security.ui.PermissionMode
import app.security.ui.PermissionsScreen
import app.security.ui.CyberRiskRtpScreen
import app.util.SharedHelpers.stringResource
import app.util5.CommonUtils.Companion.BannerAd
import ee.evralor.security.R

import kotlinx.coroutines.launch

/**
 * Shows the message in the theme's error colour under a 64dp warning icon. The icon has no content
 * description, so accessibility services read only the body text.
 */
@Composable
fun SecurityScreenErrorText(body: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.error
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = body,
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * The label's weight(1f) takes all leftover width, so a long translated label wraps while the
 * count keeps its natural width at the right edge. The count is printed exactly as passed in.
 */
@Composable
fun IssuesFoundSummary(issueCount: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.security_issues_found),
            modifier = Modifier.weight(1f).padding(end = 8.dp),
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Bold,
            softWrap = true,
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            text = issueCount.toString(),
            modifier = Modifier.padding(end = 8.dp),
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * A centred spinner in a full-width padded box, used for the Loading state.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Draws one audit result. The two derived sets below are keyed on securityState, so a new result
 * object rebuilds them, while recompositions of the same result reuse them.
 */
@Composable
fun SecurityContent(
    viewModel: NetworkSecurityViewModel,
    paddingValues: PaddingValues,
    securityState: IssuesUiState,
    onSelectIssue: (SecurityIssue) -> Unit,
    onDismissIssue: (String) -> Unit,
    permissions: Map<String, String?>
) {
    // Collected once here and passed unchanged to every IssueDetail row.
    val isNotificationPermissionEnabled by viewModel.notificationState.collectAsState()

    // Ids of the issues in the current result that are still active
    val activeIssueIds by remember(securityState) {
        // A state that is not a SuccessResult fails the safe cast, and orEmpty then gives an empty
        // set. For example, with issues A, B and C where B is muted, this gives {A, C}.
        derivedStateOf {
            (securityState as? SuccessResult)?.let { state -> state.issues.filterNot { it.issueId in state.mutedIssueIds } }.orEmpty()
                .map { it.issueId }
                .toSet()
        }
    }

    // Names of the issues in the current result whose audit is switched off
    val disabledAuditNames by remember(securityState) {
        // This is the complement of activeIssueIds, keyed by name instead of id. The same example
        // gives {"B"}, so each issue falls in exactly one of the two sets.
        derivedStateOf {
            (securityState as? SuccessResult)?.let { state -> state.issues.filter { it.issueId in state.mutedIssueIds } }.orEmpty()
                .map { it.issueId.name }
                .toSet()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // The toggle card always comes first, whatever the state, so the audit can be switched on
        // even while the turned-off message is showing.
        ContentTabs(viewModel)

        // Shown only when the map has entries. The required list is empty and the mode is
        // OPTIONAL_ONLY, so only the optional entries appear, and granting one passes its key to
        // togglePermission on the view model.
        if (permissions.isNotEmpty()) {
            PermissionsScreen(
                requiredPermissions = emptyList(),
                optionalPermissions = permissions,
                onPermissionGiven = { permission -> viewModel.togglePermission(permission) },
                mode = PermissionMode.OPTIONAL_ONLY,
                viewModel = viewModel
            )
        }

        // The banner always sits between the permissions and the results and gets its ad purpose
        // plus two string keys for format and size.
        BannerAd(
            labelResId = R.string.ad_banner_security_audit,
            adTag = AdPurpose.SECURITY_AUDIT,
            formatKey = "security_audit_ad_format",
            sizeKey = "security_audit_ad_size",
            modifier = Modifier.fillMaxWidth()
        )

        // Content area based on the audit state
        when (securityState) {
            is IssuesUiState.Loading -> LoadingIndicator()
            is SuccessResult -> {
                // The count uses issues.size, so muted issues are included. Three issues with one
                // muted still show 3. An empty list never reaches IssuesFoundSummary, so 0 is
                // never shown.
                if (securityState.issues.isEmpty()) NoIssuesFound() else IssuesFoundSummary(
                    issueCount = securityState.issues.size
                )
            }
            is ErrorResult -> SecurityScreenErrorText(body = securityState.message)
            // IssueAlertEvent is matched as a single object, not by type. In this branch no issue
            // list follows, because the detail loop below needs a SuccessResult.
            IssueAlertEvent -> Text(
                text = stringResource(R.string.the_cyber_risk_audit_is_not_turned_on),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // Detailed list
        if (securityState is SuccessResult && securityState.issues.isNotEmpty()) {
            // Muted issues still get a row. isPermissionCurrentlyGranted is true only for unmuted
            // ids, and isAuditDisabled is true only for muted names. Dismissing sends the issue
            // id's name, the same string form that disabledAuditNames holds.
            securityState.issues.forEach { issue ->
                Spacer(modifier = Modifier.height(8.dp))
                IssueDetail(
                    issue = issue,
                    isPermissionCurrentlyGranted = activeIssueIds.contains(issue.issueId),
                    isAuditDisabled = disabledAuditNames.contains(issue.issueId.name),
                    isNotificationPermissionEnabled = isNotificationPermissionEnabled,
                    onDismissIssue = {
                        onDismissIssue(issue.issueId.name)
                    },
                    callback = onSelectIssue,
                    requestSecurityRefresh = {
                        viewModel.requestSecurityRefresh()
                    },
                )
            }
        }
    }
}

/**
 * Gets the view model from Hilt by default. The audit and permission values are passed on as State
 * objects, so IssuesScreenContent reads them itself when it recomposes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NetworkSecurityScreen(
    viewModel: NetworkSecurityViewModel = hiltViewModel(),
    onBackPress: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val securityState = viewModel.networkStateHolder.collectAsState()
    // remember(viewModel) keeps the same flow object across recompositions, so collectAsState does
    // not restart collection. The map stays empty until the first emission.
    val permissions = remember(viewModel) { viewModel.permissionStates }.collectAsState(initial = emptyMap())
    // Same pattern as permissions: the flow is held per view model, and the list stays empty until
    // the first emission.
    val requiredPermissions = remember(viewModel) { viewModel.requiredPermissions }.collectAsState(initial = emptyList())
    val subscriptionState by viewModel.subscriptionState.collectAsState()

    val adManager = LocalAdManager.current
    // A remembered local flag that the lifecycle code below resets to false on stop and on
    // disposal.
    val showLoader = remember { mutableStateOf(false) }

    viewModel.isCyberRiskAuditEnabled.collectAsState()

    LogCompose("NetworkSecurityScreen")

    // Keeps the banner ad state in step with the screen's lifecycle
    DisposableEffect(lifecycleOwner) {
        // A newly added observer is brought up to the current lifecycle state. If the screen has
        // already started, it receives ON_START at once and marks the ad visible.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    adManager.onStateChanged(AccessSource.NETWORK_SCREEN, isLoading = false, isVisible = true)
                }
                // Leaving the foreground clears the loader flag and reports the ad as hidden,
                // still with isLoading false.
                Lifecycle.Event.ON_STOP -> {
                    showLoader.value = false
                    adManager.onStateChanged(AccessSource.NETWORK_SCREEN, isLoading = false, isVisible = false)
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Runs when the screen leaves composition or when lifecycleOwner changes. The observer is
        // removed first so no later event reaches it, and the ad is then reported hidden even if
        // ON_STOP never arrived.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            showLoader.value = false
            adManager.onStateChanged(
                AccessSource.NETWORK_SCREEN,
                isLoading = false,
                isVisible = false
            )
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.network_audit)) },
                navigationIcon = {
                    IconButton(onClick = onBackPress) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        content = { paddingValues ->
            // The required permissions first, then the audit (IssuesScreenContent).
            IssuesScreenContent(viewModel, adManager, requiredPermissions, permissions, securityState, paddingValues)
        }
    )
}

/**
 * Shown for a SuccessResult with no issues: a 64dp check icon in the primary colour above a bold
 * title.
 */
@Composable
fun NoIssuesFound() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.no_security_issues_found),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * The switch shows the view model's collected flag rather than local state, so it changes only
 * after setCyberRiskAuditEnabled updates the flow and this card recomposes.
 */
@Composable
fun ContentTabs(viewModel: NetworkSecurityViewModel) {
    val isCyberRiskAuditEnabled by viewModel.isCyberRiskAuditEnabled.collectAsState()

    Card(
        modifier = Modifier.padding(vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        CyberRiskCheckRow(
            enabled = isCyberRiskAuditEnabled,
            onToggle = { viewModel.setCyberRiskAuditEnabled(it) }
        )
        // With the audit on, its real-time protection card follows (as the decompiled SecurityContent).
        if (isCyberRiskAuditEnabled) {
            // The divider and the real-time protection card exist only while the flag is true and
            // are removed from composition when it turns false.
            HorizontalDivider(Modifier.padding(horizontal = 32.dp))
            CyberRiskRtpScreen(viewModel)
        }
    }
}

/**
 * Stateless row. The caller owns the checked value, and the tooltip state and coroutine scope are
 * remembered here for the info button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CyberRiskCheckRow(
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // tooltipState.show() is a suspend call, so the click handler launches it in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()
    val tooltipState = rememberTooltipState()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.cyber_risk_checks),
                style = MaterialTheme.typography.bodyLarge
            )

            // With enableUserInput false the built-in long-press and hover triggers are off, and
            // with focusable false the tooltip takes no focus. Clicking the icon is the only way
            // to open it.
            TooltipBox(
                positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                tooltip = {
                    PlainTooltip {
                        Text(stringResource(R.string.tooltip_cyber_risk))
                    }
                },
                state = tooltipState,
                focusable = false,
                enableUserInput = false
            ) {
                // The tooltip is only shown on tap
                IconButton(onClick = { scope.launch { tooltipState.show() } }) {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = stringResource(R.string.tooltip_cyber_risk),
                        tint = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }

        // The switch does not flip by itself. It calls onToggle with the new value and keeps
        // showing enabled until the caller passes a changed value.
        Switch(
            checked = enabled,
            onCheckedChange = { onToggle(it) }
        )
    }
}
