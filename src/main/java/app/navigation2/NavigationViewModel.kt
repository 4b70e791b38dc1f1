/*
 * Keeps the activity's navigation state and turns notification taps into pages. A tap resolves a
 * UiState, reading storage on ioContext where needed, and posts it in navigation.
 * handleNavigationEvent then consumes it, comparing it with the route that onDestinationChanged
 * recorded. Scan flags live in LiveData that the scan destinations observe. Activity events pass
 * through a shared flow.
 */
package app.navigation2

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.continuation.AvSettingsRepository
import app.continuation.ScanManager
import app.messaging2.NotificationType
import app.settings2.SettingsRepo
import app.settings3.SettingsStateHolder
import app.state.BreachCheckState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.AvConsentOnboardingPage
import navigation.AvScanPage
import navigation.NetworkSecurityPage
import navigation.SystemCleanerPage
import kotlin.coroutines.CoroutineContext

/**
 * The activity's navigation state: the route shown now, the route a notification tap asks for
 * ([navigation]; MainActivity.Content routes to it through [handleNavigationEvent]), and the scan flags the
 * av_consent_onboarding and av_scan destinations watch.
 */
class NavigationViewModel(
    private val scanManager: ScanManager,
    private val avSettingsRepository: AvSettingsRepository,
    private val settingsStateHolder: SettingsStateHolder,
    @JvmField val appSettingsRepository: SettingsRepo,
    private val ioContext: CoroutineContext,
) : ViewModel() {

    /** Route of the destination shown last; null before the first. */
    private val currentRoute = MutableStateFlow<String?>(null)

    /** The page a notification tap asks for; null again once the activity has routed to it. */
    val navigation = MutableStateFlow<UiState?>(null)

    /**
     * A read-only view of navigation for collectors.
     */
    val navigationEvent: StateFlow<UiState?> = navigation.asStateFlow()

    /** True when a scan finished with results to review; the av_scan destination then opens av_result and clears it. */
    @JvmField
    val mutableScanCompleted = MutableLiveData(false)

    /**
     * The same LiveData object as mutableScanCompleted, exposed without setters.
     */
    val selbeRixLive: LiveData<Boolean> = mutableScanCompleted

    /**
     * The cloud-scan consent: once given, the onboarding destination opens av_scan. Observed while this view model
     * lives, so that the value the destination reads on entering is the stored consent (unobserved, it stays null).
     */
    val avSettingsLive: LiveData<Boolean> = avSettingsRepository.realTimeLiveData

    /**
     * Does nothing itself; it exists only to keep avSettingsLive active.
     */
    private val avSettingsObserver = Observer<Boolean> {}

    init {
        // observeForever is tied to no lifecycle, so it must be paired with the removal in
        // onCleared, or the observer outlives the view model.
        avSettingsLive.observeForever(avSettingsObserver)
    }

    override fun onCleared() {
        avSettingsLive.removeObserver(avSettingsObserver)
    }

    /** Sets [mutableScanCompleted] from the stored results of the last scan (ScanCompletedLoader). */
    fun loadScanCompleted() {
        viewModelScope.launch {
            // hasScanResults runs on ioContext. The assignment happens back on the view model's
            // main dispatcher, as LiveData's setValue requires.
            mutableScanCompleted.value = withContext(ioContext) { scanManager.hasScanResults() }
        }
    }

    /** Activity events (LoadingState once a special permission screen returns RESULT_OK), as ApplyStateSuspend emits them. */
    val mutableNavigationEvents = MutableSharedFlow<AppState>()

    fun onEvent(state: AppState) {
        // The flow has no replay, so an event emitted while nothing collects is dropped. emit can
        // also suspend on a slow collector, hence the launch.
        viewModelScope.launch { mutableNavigationEvents.emit(state) }
    }

    fun onDestinationChanged(route: String?) {
        // If this is never called, currentRoute stays null and every target navigates.
        currentRoute.value = route
    }

    /**
     * Clears the target first, so the recomposition it causes doesn't route twice, then opens its
     * route unless it is already shown.
     */
    fun handleNavigationEvent(navController: NavController, target: UiState) {
        navigation.value = null
        // Example: while "breaches/2" is shown, a Breaches(2) target matches and nothing is
        // pushed. launchSingleTop also prevents a second copy of the top destination.
        if (currentRoute.value != target.route) {
            navController.navigate(target.route) { launchSingleTop = true }
        }
    }

    /** A notification was tapped: posts the page for its type (see notificationRouteCoroutine). */
    fun onNotificationOpened(type: NotificationType, intent: Intent) {
        viewModelScope.launch {
            // Resolving the target may read settings on ioContext, so it is done inside a
            // coroutine.
            navigation.value = notificationTarget(type, intent)
        }
    }

    private suspend fun notificationTarget(type: NotificationType, intent: Intent): UiState =
        when (type) {
            // The scan opens once the cloud-scan consent is given; the consent screen first otherwise.
            NotificationType.ANTI_MALWARE ->
                if (withContext(ioContext) { avSettingsRepository.getRealTimeEnabled() }) AvScanPage
                else AvConsentOnboardingPage
            // The breach screen opens the details of this check once it is stored.
            NotificationType.DATA_BREACH -> {
                // Set before the target is posted, so the breach screen finds the request id when
                // it opens. It is null when the intent has no such extra.
                BreachCheckState.pendingCheck = intent.getStringExtra("requestId")
                // Tab 2 builds the route "breaches/2", the graph route that takes a tab id.
                Breaches(2)
            }
            NotificationType.CLEANER -> SystemCleanerPage
            NotificationType.SECURITY_AUDIT -> NetworkSecurityPage
        }
}
