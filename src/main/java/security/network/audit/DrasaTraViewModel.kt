package security.network.audit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.continuation.AvSettingsRepository
import app.billing.SubscriptionManager
import breach2.BreachEmailRepository
import app.campaign.observeKey
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.navigation2.NavigationViewModel
import app.scan.flow.NetworkSecurityRepository
import prefs.keys.PrefKeys
import app.security.SecuritySettingsRepo

/**
 * Combines antivirus settings, network security, breach emails and subscription state
 * into the state shown by the security widget.
 */
class DrasaTraViewModel(
    val avSettingsRepo: AvSettingsRepository,
    val securityAuditSettingsRepo: SecuritySettingsRepo,
    breachEmailRepository: BreachEmailRepository,
    subscriptionManager: SubscriptionManager,
    networkSecurityRepository: NetworkSecurityRepository,
    networkSettingsRepo: SecuritySettingsRepo
) : ViewModel() {

    /**
     * This runs once per view model, before networkState and uiState are set up.
     */
    init {
        networkSecurityRepository.startObserving()
    }

    // Network Security State
    val networkState: StateFlow<NetworkAuditState?> = combine(
        networkSecurityRepository.securityFlow,
        networkSecurityRepository.issues,
        networkSecurityRepository.isMonitoringEnabled,
        networkSettingsRepo.auditEnabled,
        subscriptionManager.premiumState
    ) { permissions, issues, isMonitoring, auditEnabled, isPremium ->
        // The state holds null until the first combined emission. Upstream stays collected for
        // 5000 ms after the last subscriber leaves, so a short loss of subscribers does not
        // restart the flows.
        NetworkAuditState(
            missingCorePermissions = permissions.missingCorePermissions,
            missionNotificationPermissions = permissions.missingNotificationPermissions,
            hasLocationPermission = permissions.hasLocationPermission,
            hasBackgroundLocationPermission = permissions.hasBackgroundLocationPermission,
            securityIssues = issues,
            isEnabled = isMonitoring,
            networkRtpEnabled = auditEnabled,
            isUserPremium = isPremium,
            // Network monitoring (the Wi-Fi scan) is a premium check, so only premium users are pointed to it.
            shouldShowNetworkMonitoringRecommendation = isPremium
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Expose a stable StateFlow to downstream listeners
    val uiState: StateFlow<DrasaTraUiState> = combine(
        avSettingsRepo.realTimeFlow, avSettingsRepo.dataStore.observeKey(PrefKeys.lastScanDate), breachEmailRepository.getEmails(), subscriptionManager.premiumState
    ) { rtpEnabled, lastScanDate, breachEmails, premiumState ->
        DrasaTraUiState(rtpEnabled = rtpEnabled, lastScanDate = lastScanDate, breachEmails = breachEmails, isUserSubscribed = premiumState)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DrasaTraUiState(null, null, emptySet(), false))

    // Receives navigation requests from the widget actions
    var uiEvents: NavigationViewModel? = null

    /** The screen hands over the activity's navigation view model (NavigationViewModelSetter). */
    fun setNavigationViewModel(navigationViewModel: NavigationViewModel) {
        uiEvents = navigationViewModel
    }
}
