/*
 * Builds the settings screen: LiveData and flows from the view model become Compose state, effects
 * track premium status, the ad flag, the privacy policy link and consent events, and everything
 * goes to PrivacySettingsScreen, whose returned function draws the Scaffold's content.
 */
package app.settings

import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ads.LocalAdManager
import app.campaign.observeKeyWithDefault
import app.event.EventBus
import app.event.OpenUrlEvent
import app.preferences.AccuracyLevel
import app.preferences.CacheInfo
import app.preferences.LocationPrecision
import app.navigation2.NavigationViewModel
import app.settings3.ConsentKeys
import ee.evralor.security.R
import kotlinx.coroutines.CoroutineScope

/**
 * The "settings" route: the settings view model's state handed to [PrivacySettingsScreen] under a top bar whose back
 * arrow leaves the route. The privacy policy row opens the policy page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    navController: NavController,
    navigationViewModel: NavigationViewModel,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // These are filled by the effects below; until the first values arrive, premium reads false
    // and the ad flag reads null.
    val subscriptionActive = remember { mutableStateOf(false) }
    val personalizedAdsEnabled = remember { mutableStateOf<Boolean?>(null) }
    val showClearCacheDialog = remember { mutableStateOf(false) }
    val showPermissionDialog = remember { mutableStateOf(false) }
    val showDeleteDataDialog = remember { mutableStateOf(false) }
    val showPrivacyPolicy = remember { mutableStateOf(false) }
    // Keyed on the view model, so collection lasts while the screen is composed and restarts only
    // for a different view model.
    LaunchedEffect(viewModel) {
        viewModel.subscriptionManager.premiumState.collect { subscriptionActive.value = it }
    }
    LaunchedEffect(viewModel) {
        viewModel.privacySettingsRepo.flagFlow.collect { personalizedAdsEnabled.value = it }
    }
    // Composed only while the flag is true; the effect clears the flag first, so a later click can
    // set it again.
    if (showPrivacyPolicy.value) {
        LaunchedEffect(Unit) {
            showPrivacyPolicy.value = false
            // The URL comes from a string resource, is parsed into a Uri, and goes out on EventBus
            // as an OpenUrlEvent.
            EventBus.eventChannel.send(OpenUrlEvent(Uri.parse(context.getString(R.string.privacy_policy_url))))
        }
    }
    // Manage consent (ConsentActionFactory kind 1) posts a SettingsEvent: ConsentLoadCoroutine asks
    // for the consent information again and shows the privacy options, once per event.
    val adManager = LocalAdManager.current
    // Null until the first event is posted; reading it as state recomposes the screen when a new
    // event arrives.
    val consentEvent = viewModel.event.observeAsState().value
    // Keyed on the event, so a new event restarts the effect, while an event equal to the last one
    // does not.
    LaunchedEffect(consentEvent) {
        if (consentEvent != null) (ConsentLoadCoroutine(consentEvent, adManager, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    // Built once per view model rather than on every recomposition, which would restart
    // collectAsState each time.
    val analyticsFlow = remember(viewModel) {
        observeKeyWithDefault(viewModel.repo.dataStore, ConsentKeys.ANALYTICS_ENABLED, false)
    }
    val dateRange = viewModel.dateRange.observeAsState("22:00 - 08:00").value
    // PrivacySettingsScreen returns a function of the padding values instead of drawing directly.
    // A stored range without " - ", e.g. "22:00", splits into one part and falls back to 22:00 and
    // 08:00.
    val content = PrivacySettingsScreen(
        subscriptionActive = subscriptionActive,
        viewModel = viewModel,
        cacheInfo = viewModel.retentionPeriod.observeAsState(CacheInfo.SevenDays).value,
        dataInfo = viewModel.averageSetting.observeAsState(AccuracyLevel.Average).value,
        trackingStatus = viewModel.locationPrecision.value ?: LocationPrecision.Precise,
        scanReminderEnabled = viewModel.notificationsEnabled.observeAsState(false).value,
        notificationSettingsLabel = dateRange,
        consentRequired = viewModel.consentEnabled.observeAsState(false).value,
        personalizedAdsEnabled = personalizedAdsEnabled,
        analyticsEnabled = analyticsFlow.collectAsState(false).value,
        footerText = viewModel.userId.observeAsState().value,
        permissionDenied = viewModel.permissionDenied.observeAsState(false).value,
        // "22:00 - 08:00" gives the start and the end the time range picker opens at
        confirmationTexts = dateRange.split(" - ").let { if (it.size < 2) listOf("22:00", "08:00") else it },
        showClearCacheDialog = showClearCacheDialog,
        showPermissionDialog = showPermissionDialog,
        showDeleteDataDialog = showDeleteDataDialog,
        showPrivacyPolicy = showPrivacyPolicy,
    )
    // The content lambda passes on the Scaffold's padding, so the settings start below the top
    // bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        content = { paddingValues -> content(paddingValues) },
    )
}
