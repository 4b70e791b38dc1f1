/*
 * Keeps the network audit as shared state flows and decides which security issues deserve a
 * notification. Every flow is started eagerly in one IO scope, so its value holds the latest
 * emission without a collector. securityState feeds each fingerprint into updateNetworkState,
 * which clears the notified record when the network changes; shouldNotify then answers per issue,
 * and muteIssue records an issue once shown. Two mutexes guard the network and notified records,
 * and where both are held the network one is taken first.
 */
package app.scan.flow

import android.util.Log

import app.checks.SecurityAuditPermHandler
import app.checks.SecurityAuditPermResult

import ee.evralor.security.MainApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import app.network.IssueId
import app.network.NetworkFingerprint
import app.network.SecurityIssue

import app.security.SecuritySettingsRepository

import app.obroto.NetworkCallbackRegistrar
import app.obroto.NetworkSecurityChecker

class NetworkSecurityRepository(
    context: MainApplication,
    private val routerChecker: NetworkSecurityChecker,
    sessionLifecycle: NetworkCallbackRegistrar,
    val config: SecuritySettingsRepository,
    val dataSource: SecurityAuditPermHandler
) {

    /**
     * Last fingerprint seen by updateNetworkState, read and written only under networkMutex.
     */
    private var networkState: NetworkFingerprint? = null
    /**
     * Network and issues already notified on it; null until shouldNotify meets a network, guarded
     * by issuesMutex.
     */
    private var notifiedState: NetworkNotificationState? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the other collectors in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Names of disabled issues; eager sharing lets shouldNotify read value synchronously, and it
     * is empty until the first emission, so nothing is filtered before then.
     */
    private val issuesState: StateFlow<Set<String>> = config.disabledIssues.stateIn(scope, SharingStarted.Eagerly, emptySet())
    val isMonitoringEnabled: StateFlow<Boolean> = config.auditEnabled.stateIn(scope, SharingStarted.Eagerly, initialValue = false)

    private val networkMutex = Mutex()
    private val issuesMutex = Mutex()

    val networkFlow =
        AuditFlowTransform(dataSource.auditState, 0).map(NetworkStateTransform(2, null))
            .stateIn(scope, SharingStarted.Eagerly, InitialNetworkState)

    val securityFlow =
        dataSource.auditState.map(AuditResultTransform(2, null))
            .stateIn(scope, SharingStarted.Eagerly, SecurityAuditPermResult.DEFAULT)

    init {
        startObserving()
    }

    /**
     * flatMapLatest cancels the monitoredIssues collection whenever the combined value turns false
     * and emits an empty list instead.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val issues =
        combine(dataSource.auditState, isMonitoringEnabled, IssuesCombiner(3, null))
            .flatMapLatest { auditRuns -> if (auditRuns) routerChecker.monitoredIssues else flowOf(emptyList()) }
            .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * The audit as the protection service alerts from it: the network last checked, its issues and
     * whether the audit is on. A new or lost network resets which issues were notified.
     */
    val securityState: Flow<SecurityState> =
        combine(routerChecker.fingerprintState, issues, isMonitoringEnabled) { fingerprint, issues, enabled ->
            SecurityState(fingerprint, issues, enabled)
        }.onEach { updateNetworkState(it.networkFingerprint) }

    fun startObserving() {
        scope.launch { IssueAlertCoroutine(this@NetworkSecurityRepository)() }
    }

    /**
     * Null to null and equal fingerprints keep the notified record; any other change clears it
     * before storing the new fingerprint. clearNotifiedState takes issuesMutex while networkMutex
     * is held, and since Mutex is not reentrant this must never run while issuesMutex is already
     * held.
     */
    suspend fun updateNetworkState(newState: NetworkFingerprint?) {
        networkMutex.withLock {
            if (newState == null && networkState == null) return

            if (newState == networkState) {
                Log.d("NetworkSecurityRepo", "Network state unchanged, keeping notification state")
                return
            }

            clearNotifiedState()
            networkState = newState
        }
    }

    suspend fun clearNotifiedState() {
        issuesMutex.withLock {
            notifiedState = null
        }
    }

    /**
     * Does nothing while notifiedState is null, so a mute only sticks after shouldNotify has
     * created the record for the current network.
     */
    suspend fun muteIssue(issueId: IssueId) {
        issuesMutex.withLock {
            notifiedState?.notifiedIssues?.add(issueId)
        }
    }

    /**
     * Example: issue X first seen on network A creates a record and returns true; after
     * muteIssue(X), X on A returns false; X on network B resets the record and returns true again.
     * A disabled issue name returns false before any of this.
     */
    suspend fun shouldNotify(event: SecurityIssue, fingerprint: NetworkFingerprint): Boolean {
        return issuesMutex.withLock {
            val issueId = event.issueId
            val currentNetwork = notifiedState?.networkFingerprint

            if (issueId.name in issuesState.value) {
                return false
            }

            // A different network starts a fresh set of notified issues
            val networkChanged = currentNetwork == null || currentNetwork != fingerprint
            if (networkChanged) {
                // The issue itself is not recorded here; only muteIssue adds to notifiedIssues.
                notifiedState = NetworkNotificationState(fingerprint)
                return true
            }

            val shouldShow = !notifiedState!!.notifiedIssues.contains(event.issueId)
            return shouldShow
        }
    }
}
