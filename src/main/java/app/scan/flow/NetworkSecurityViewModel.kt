package app.scan.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionManager
import app.checks.NotificationPermission
import app.continuation.AvSettingsRepository
import app.device.SecurityNotifier
import app.network.IssueId
import app.security.SecuritySettingsRepo
import app.settings2.CacheStore
import app.ui2.IssueToggleAction
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.evralor.security.MainApplication
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for managing network security analysis and user preferences.
 * Uses Repository pattern to delegate data operations to [NetworkSecurityRepository].
 *
 * @property context Application context
 * @property repository Repository for network security operations
 */
@HiltViewModel
class NetworkSecurityViewModel @Inject constructor(
    val context: MainApplication,
    val repository: NetworkSecurityRepository,
    val securityAuditSettingsRepo: SecuritySettingsRepo,
    subscriptionManager: SubscriptionManager,
    val appNotificationManager: SecurityNotifier,
    val settingsRepo: CacheStore,
    val savedStateHandle: SavedStateHandle,
    val avSettingsRepository: AvSettingsRepository
) : ViewModel() {

    // Current network scan result
    val networkState: MutableStateFlow<NetworkResult> =
        MutableStateFlow(IssuesUiState.Loading)
    /**
     * Read-only view for observers; new states are emitted through networkState.
     */
    val networkStateHolder: StateFlow<NetworkResult> =
        networkState.asStateFlow()

    /**
     * LiveData property that exposes the security state from the repository.
     *
     */
    val securityState = RepositoryFlowMapper(repository.networkFlow, 0).asLiveData()


    /**
     * Mirrors autoClear. It reads false until first collected and stops collecting when no
     * subscriber remains.
     */
    val auditEnabledState = securityAuditSettingsRepo.autoClear.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        false
    )
    /**
     * Pair of flags derived from the repository's security flow.
     */
    val issuesState = RepositoryFlowMapper(repository.securityFlow, 1).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        Pair(false, false)
    )

    /** Mutable flag, exposed read-only as [issuesFlag]. */
    val mutableIssues = MutableStateFlow(false)
    /**
     * The upcast hides the mutable type; writers use mutableIssues.
     */
    val issuesFlag: StateFlow<Boolean> = mutableIssues

    /**
     * The states and helpers under the names the audit's collector (MultiCollector) writes to and
     * reads: the audit result, the enabled flag, the notifier and the saved expansion state.
     */
    val auditState: MutableStateFlow<NetworkResult> get() = networkState
    val enabledState: MutableStateFlow<Boolean> get() = mutableIssues
    val notificationHelper: SecurityNotifier get() = appNotificationManager
    val savedState: SavedStateHandle get() = savedStateHandle

    /**
     * The issue list is exposed only while premiumState is true; otherwise it is an empty list.
     */
    val subscriptionState =
        repository.issues.combine(subscriptionManager.premiumState) { issues, isLifetime ->
            if (isLifetime) issues else emptyList()
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList()
        )

    /**
     * Notifications count as on only when the audit is enabled and premiumState is true.
     */
    val notificationState = securityAuditSettingsRepo.auditEnabled.combine(
        subscriptionManager.premiumState
    ) { enabled: Boolean, hasPermission: Boolean -> enabled && hasPermission }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            false
        )

    /**
     * Scanning starts as soon as the ViewModel is created, runs on IO, and is cancelled with
     * viewModelScope.
     */
    init {
        // Initialize network monitoring
        viewModelScope.launch(context = Dispatchers.IO) {
            repository.startObserving()
            StateCollectionCoroutine(this@NetworkSecurityViewModel)(this)
        }
    }

    /**
     * The audit switch of the screen: the stored audit-enabled setting.
     */
    val isCyberRiskAuditEnabled: StateFlow<Boolean> = securityAuditSettingsRepo.auditEnabled.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        false
    )

    fun setCyberRiskAuditEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { SetAuditEnabledCoroutine(this@NetworkSecurityViewModel, enabled)() }
    }

    /**
     * Runs the audit again as on opening: the permissions are checked anew and the results
     * collected.
     */
    fun requestSecurityRefresh() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.startObserving()
            StateCollectionCoroutine(this@NetworkSecurityViewModel)(this)
        }
    }

    /**
     * Expands or collapses the card of an issue.
     */
    fun selectIssue(issueId: IssueId) {
        IssueToggleAction(this)(issueId)
    }

    /**
     * Mutes the issue of this name, or unmutes it when it is muted; muted issues raise no alert.
     */
    fun requestDismissIssue(issueName: String) {
        val issueId = IssueId.entries.firstOrNull { it.name == issueName } ?: return
        val muted = (networkState.value as? SuccessResult)?.mutedIssueIds?.contains(issueId) == true
        viewModelScope.launch(Dispatchers.IO) { ToggleMuteCoroutine(this@NetworkSecurityViewModel, issueId, !muted)() }
    }

    /** The real-time protection setting (PrefKeys.rtpEnabled), which the audit's card switches. */
    val isRtpEnabled: StateFlow<Boolean> = avSettingsRepository.realTimeFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /** (location granted, background location granted): issuesState under the card's name. */
    @Suppress("UNCHECKED_CAST")
    val locationPermissions: StateFlow<Pair<Boolean, Boolean>> get() = issuesState as StateFlow<Pair<Boolean, Boolean>>

    /** The permission the protection's alerts need (NotificationPermission; none below Android 13). */
    @Suppress("UNCHECKED_CAST")
    val notificationPermission: List<String> = NotificationPermission.PERMISSIONS as List<String>

    /**
     * The card's switch: turning the protection on asks for the notification permission first
     * ([onNotificationPermissionNeeded]) while the last check found it missing.
     */
    fun onRtpToggled(enabled: Boolean, onNotificationPermissionNeeded: () -> Unit) {
        if (enabled && repository.dataSource.permissionStatus.value.notificationDenied.isNotEmpty()) {
            onNotificationPermissionNeeded()
        } else {
            viewModelScope.launch(Dispatchers.IO) { avSettingsRepository.setRealTimeProtection(enabled) }
        }
    }

    /** The notification permission was asked for: checks again and turns the protection on once it is granted. */
    fun onNotificationPermissionRequested() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.dataSource.checkPermissions()
            if (repository.dataSource.permissionStatus.value.notificationDenied.isEmpty()) avSettingsRepository.setRealTimeProtection(true)
        }
    }

    /**
     * Adds no cleanup of its own; launched coroutines end with viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
    }

}
