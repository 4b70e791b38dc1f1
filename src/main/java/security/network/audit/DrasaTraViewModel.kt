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
    val networkState: StateFlow<BreachState?> = combine(
        networkSecurityRepository.securityFlow,
        networkSecurityRepository.combinedFlow,
        networkSecurityRepository.isMonitoringEnabled,
        networkSettingsRepo.auditEnabled,
        subscriptionManager.premiumState
    ) { securityEvents, updateInfo, isMonitoring, auditEnabled, isPremium ->

        val currentAppLabel = updateInfo?.label ?: "Unknown App"
        // Until an update arrives, the card shows these placeholder strings rather than null.
        val currentIp = updateInfo?.remoteIp ?: "Scanning..."

        val isUserSubscribed = isPremium

        // A null event list counts as zero scans and zero blocked, never as an error.
        val totalScans = securityEvents?.size ?: 0
        val totalBlocked = securityEvents?.count { it.isDangerous } ?: 0

        // The state holds null until the first combined emission. Upstream stays collected for
        // 5000 ms after the last subscriber leaves, so a short loss of subscribers does not
        // restart the flows.
        BreachState(
            isEnabled = isMonitoring,
            appLabel = currentAppLabel,
            ipAddress = currentIp,
            totalScans = totalScans,
            totalBlocked = totalBlocked,
            isUserSubscribed = isUserSubscribed,
            isSecurityAuditEnabled = auditEnabled
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    // Expose a stable StateFlow to downstream listeners
    val uiState: StateFlow<DrasaTraUiState> = combine(
        avSettingsRepo.realTimeFlow, avSettingsRepo.dataStore.observeKey(PrefKeys.lastScanDate), breachEmailRepository.dao.observeBreachEmails(), subscriptionManager.premiumState
    ) { rtpEnabled, lastScanDate, breachEmails, premiumState ->
        DrasaTraUiState(rtpEnabled = rtpEnabled, lastScanDate = lastScanDate, breachEmails = breachEmails, isUserSubscribed = premiumState)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DrasaTraUiState(null, null, emptySet(), false))

    // Receives navigation requests from the widget actions
    var uiEvents: NavigationViewModel? = null
}
