/*
 * Drives the Wi-Fi scan SDK and turns the checks it reports as unsafe into attack issues. scan
 * launches the start job in the scanner's scope, cancelling any earlier scan first. A result
 * passed to classifyTrustLookResult is stored under the mutex, and the issues are then
 * republished. Progress and issues leave through two shared flows that replay their latest value
 * to collectors that arrive late.
 */
package app.obroto

import app.analytics.AnalyticsUtil
import app.network.IssueId
import app.network.SecurityIssue
import app.scan3.ScanState
import app.security.alerts.SecurityItemFactory
import com.trustlook.wifisdk.wifiscan.WifiScanClient
import com.trustlook.wifisdk.wifiscan.WifiScanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the TrustLook Wi-Fi scan of the connected network (premium; NetworkSecurityChecker decides
 * when) and publishes the attack issues its unsafe checks stand for. The client is null when the
 * SDK could not be created; then no scan runs.
 */
class WifiSecurityScanner(
    val client: WifiScanClient?,
    val issueFactory: SecurityItemFactory,
    val analytics: AnalyticsUtil,
    val scope: CoroutineScope,
) {
    /**
     * Progress of the scan: starting, started, completed, failed, idle.
     */
    val _scanResults: MutableSharedFlow<ScanState> = MutableSharedFlow(replay = 1, extraBufferCapacity = 8)

    /**
     * The same state flow, under the name the scan jobs emit to.
     */
    val dispatcherState: MutableSharedFlow<ScanState> get() = _scanResults

    /**
     * The attack issues of the last result; an empty list when there is none.
     */
    val scanStatusFlow: MutableSharedFlow<List<SecurityIssue>> = MutableSharedFlow(replay = 1, extraBufferCapacity = 8)

    /**
     * What NetworkSecurityChecker collects to merge the attack issues into the reported ones.
     */
    val scanResults: SharedFlow<List<SecurityIssue>> = scanStatusFlow.asSharedFlow()

    /**
     * Guards lastResult.
     */
    val mutex: Mutex = Mutex()
    /**
     * Another name for the same mutex, so both names guard lastResult together.
     */
    val lastResultMutex: Mutex get() = mutex

    /**
     * In the methods here it is only written and read while the mutex is held.
     */
    var lastResult: WifiScanResult? = null

    @Volatile
    var retryCount: Int = 0

    /**
     * Kept so that the next scan can cancel one that is still running.
     */
    var scanJob: Job? = null

    /**
     * The listener the client reports to.
     */
    val eventJob: TrustLookScanListener = TrustLookScanListener(this)

    /**
     * Starts a scan in this scanner's scope; a scan started before is cancelled first.
     */
    fun scan() {
        // Without a client nothing is launched and no state is emitted.
        if (client == null) return
        // Cancelling first keeps at most one scan job. The old coroutine stops at its next
        // suspension point.
        scanJob?.cancel()
        scanJob = scope.launch { startTrustLookScan() }
    }

    suspend fun startTrustLookScan() {
        StartScanJob(this).invokeSuspend()
    }

    suspend fun stopTrustLookScan() {
        WifiScanCancelJob(this).invokeSuspend()
    }

    suspend fun cleanupAfterScan() {
        ClearMutexJob(this).invokeSuspend()
    }

    suspend fun classifyTrustLookResult(result: WifiScanResult) {
        // The lock is held only for the assignment, so it is not kept during emitting.
        mutex.withLock { lastResult = result }
        // This reads lastResult again, so a newer result stored in between is the one published.
        notifyAttackListeners()
    }

    /**
     * Emits the attack issues of lastResult: one per unsafe check the scan names.
     */
    suspend fun notifyAttackListeners() {
        // Takes the reference under the lock, then builds the issues outside it.
        val result = mutex.withLock { lastResult }
        // A null result or item list yields an empty list, which replaces the earlier issues with
        // none. Two unsafe checks naming the same attack give one issue after distinct.
        val issues = result?.items.orEmpty()
            .filter { fromCode(it.isSafe) == SafetyLevel.UNSAFE }
            .mapNotNull { attackFor(it.name) }
            .distinct()
            .map { issueFactory.buildWifiAttackItem(it) }
        // Emitting suspends only when a slow collector has filled the eight extra buffer slots.
        scanStatusFlow.emit(issues)
    }

    suspend fun emitNotifications() {
        // Republishes the issues built from the current lastResult.
        notifyAttackListeners()
    }

    fun logScanEvent(event: String, params: Map<String, String>) {
        // Example: the event "completed" is logged as "trustlook_wifi_scan_completed".
        analytics.logEvent("trustlook_wifi_scan_$event", params)
    }

    /**
     * The attack a check of the scan tests for, by its name; checks of anything else (the
     * encryption, which the Wi-Fi type check already reports) give none.
     */
    private fun attackFor(checkName: String?): IssueId? {
        val name = checkName?.lowercase() ?: return null
        // The order of the tests settles overlaps: a name containing both "ssl" and "strip" maps
        // to SSL_STRIPPING, because strip is tested first. Lowercasing lets "DNS" match as well.
        return when {
            "arp" in name -> IssueId.ARP_SPOOFING
            "dns" in name -> IssueId.DNS_SPOOFING
            "strip" in name -> IssueId.SSL_STRIPPING
            "split" in name || "ssl" in name -> IssueId.SSL_SPLITTING
            else -> null
        }
    }
}
