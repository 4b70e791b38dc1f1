/*
 * Watches the device's default network and audits it for spoofing, private DNS and SSL
 * interception. Each capability change recorded by networkChanges updates wifiInfoState and queues
 * a checkNetwork run, and the runs go one at a time under scanMutex. Each run starts the three
 * checks concurrently in scope. It may also start a Wi-Fi scan, gated by permission, the
 * dispatcher's state and the subscription, and then overwrites the reporter's issue list. issues
 * and monitoredIssues expose the reporter's list through backgroundScope, and monitoredIssues also
 * keeps a NetworkMonitor running while it is collected.
 */
package app.obroto

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import app.billing.SubscriptionManager
import app.checks.PermissionStatus
import app.checks.SecurityAuditPermHandler
import app.checks.SecurityCheckRunner
import app.checks.isExtendedGranted
import app.checks.isGranted
import app.navigation2.BusyCounter
import app.network.IssueId
import app.network.NetworkFingerprint
import app.network.SecurityIssue
import app.security.SecurityReporter
import app.security.alerts.SecurityItemFactory
import ee.evralor.security.MainApplication
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The first value of dispatcher.state decides, in checkNetwork, whether the foreground or the
 * extended permission rule applies to the Wi-Fi scan.
 */
class NetworkSecurityChecker(
    val context: MainApplication,
    private val settings: SecurityItemFactory,
    private val wifiScanner: WifiSecurityScanner,
    val reporter: SecurityReporter,
    val networkState: SecurityCheckRunner,
    private val dispatcher: BusyCounter,
    permissionHandler: SecurityAuditPermHandler,
    subscriptionManager: SubscriptionManager,
) {
    /**
     * Rewritten on every capability change of the default network, and set to null when no
     * WifiInfo could be obtained.
     */
    val wifiInfoState: MutableStateFlow<WifiInfo?> = MutableStateFlow(null)

    /**
     * The fingerprint of the network last checked (NetworkChangeCallback), null once it is lost.
     */
    val fingerprintState: MutableStateFlow<NetworkFingerprint?> = MutableStateFlow(null)

    /**
     * Guards the compare-and-set of fingerprintState.
     */
    val scanTrigger: Mutex = Mutex()

    /**
     * The collaborators under the names the callbacks (NetworkMonitor, NetworkChangeCallback,
     * NetworkCleanup) read.
     */
    val issueFactory: SecurityItemFactory get() = settings
    val trustLookScanner: WifiSecurityScanner get() = wifiScanner

    val wifiInfoFlow: StateFlow<WifiInfo?> = wifiInfoState.asStateFlow()

    private val wifiManager: WifiManager? by lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    private val permissionStatus: StateFlow<PermissionStatus> =
        permissionHandler.permissionStatus

    private val subscriptionStatus: StateFlow<Boolean> = subscriptionManager.premiumState

    /**
     * Hosts the three checks and networkChanges. Because of the SupervisorJob, a failing check
     * only fails its own Deferred, and awaitAll rethrows that failure into checkNetwork's catch.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Serialises the checkNetwork runs launched from the network callback, so a burst of
     * capability changes is checked one change at a time.
     */
    private val scanMutex: Mutex = Mutex()

    private val backgroundScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val started: AtomicBoolean = AtomicBoolean(false)

    /**
     * Set while NetworkMonitor watches the networks; its close handler clears it.
     */
    val monitoring: AtomicBoolean get() = started

    /**
     * reporter.issues is collected only while something observes this flow. Until the first value
     * arrives, the state reads as an empty list.
     */
    val issues: StateFlow<List<SecurityIssue>> = reporter.issues
        .shareIn(backgroundScope, SharingStarted.WhileSubscribed(), replay = 1)
        .stateIn(backgroundScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * While collected, NetworkMonitor watches the networks (its callbacks run the checks, follow
     * the link properties and merge in the Wi-Fi scan results) and the reported issues are emitted.
     * One monitor serves every collector; it stops when the last one leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val monitoredIssues: SharedFlow<List<SecurityIssue>> = callbackFlow<Unit> {
        started.set(true)
        with(NetworkMonitor(this@NetworkSecurityChecker)) { run() }
    }
        .flatMapLatest { reporter.issues }
        .shareIn(backgroundScope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * Registers a callback for the default network only while the flow is collected, and
     * awaitClose unregisters it when the last collector leaves. Replay 1 gives a late collector
     * the latest capabilities.
     */
    val networkChanges: SharedFlow<NetworkCapabilities> = callbackFlow {
        // Fails the flow with IllegalArgumentException when no ConnectivityManager is available.
        val connectivityManager = requireNotNull(context.getSystemService(ConnectivityManager::class.java))
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                val wifiInfo = getWifiInfo(networkCapabilities)
                // Set synchronously on the callback thread, while the checks for the same
                // capabilities run later in the coroutine launched below.
                wifiInfoState.value = wifiInfo
                // trySend never suspends the callback thread; a value the channel cannot take is
                // dropped.
                trySend(networkCapabilities)
                // backgroundScope is independent of the flow's own scope, so a check already in
                // progress keeps running after the collectors leave and the callback is
                // unregistered.
                backgroundScope.launch {
                    scanMutex.withLock { checkNetwork(networkCapabilities, wifiInfo) }
                }
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
        .flowOn(Dispatchers.IO)
        .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

    // From API 29 the Wi-Fi details come with the network capabilities; older
    // releases (and a missing transport info before API 34) fall back to WifiManager.
    fun getWifiInfo(capabilities: NetworkCapabilities): WifiInfo? {
        val sdkInt = Build.VERSION.SDK_INT
        val wifiInfo: WifiInfo? = if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            capabilities.transportInfo as? WifiInfo
        } else if (sdkInt >= Build.VERSION_CODES.Q) {
            // On API 29 to 33, a cellular network's transportInfo is not a WifiInfo, so the
            // WifiManager's connection info is returned for it anyway.
            capabilities.transportInfo as? WifiInfo ?: wifiManager?.connectionInfo
        } else {
            wifiManager?.connectionInfo
        }
        if (wifiInfo == null) {
            return null
        }
        val isRestricted: Any = if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) wifiInfo.isRestricted else "N/A"
        """
            WifiInfo details:
            SSID: ${wifiInfo.ssid}
            BSSID: ${wifiInfo.bssid}
            NetworkId: ${wifiInfo.networkId}
            isRestricted: $isRestricted
        """.trimIndent()
        return wifiInfo
    }

    /**
     * The three checks run concurrently while the scan decision is made. Their issue lists are
     * then flattened into one list, which replaces the reporter's issues. If any check fails, the
     * method returns early and the reporter keeps its previous issues.
     */
    suspend fun checkNetwork(capabilities: NetworkCapabilities, wifiInfo: WifiInfo?) {
        val checks = networkState
        val spoofingCheck = scope.async { checks.checkSpoofing(capabilities, wifiInfo) }
        val privateDnsCheck = scope.async { checks.checkPrivateDns(capabilities) }
        val sslCheck = scope.async { checks.checkSslInterception(capabilities, wifiInfo) }

        // The Wi-Fi scan only runs on a validated Wi-Fi network once the permission state is known.
        if (permissionStatus.value != PermissionStatus.EMPTY &&
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ) {
            // first() suspends until dispatcher.state has a value. For example, state true with
            // the permission granted allows the scan on any API level.
            val foregroundAllowed = dispatcher.state.first() && permissionStatus.value.isGranted
            // Below API 29 this is always true, so a subscribed user gets the scan whenever the
            // permission status is not EMPTY, whatever it grants.
            val backgroundAllowed = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                true
            } else {
                !dispatcher.state.first() &&
                    permissionStatus.value.isExtendedGranted &&
                    permissionStatus.value.isGranted
            }
            // For example, on API 30 with state false, and the permission both granted and
            // extended-granted, a subscriber gets the scan. Without a subscription, the scan is
            // skipped and only logged.
            if (subscriptionStatus.value && (foregroundAllowed || backgroundAllowed)) {
                wifiScanner.scan()
            } else {
                Log.d(
                    "NetworkSecurityChecker",
                    "Skipping TrustLook scan due to subscription status=${subscriptionStatus.value}, permission status: ${permissionStatus.value}"
                )
            }
        }

        val foundIssues = try {
            // awaitAll fails as soon as any check fails, which sends control to the catch clauses
            // below.
            listOf(spoofingCheck, privateDnsCheck, sslCheck).awaitAll().flatten()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the launching coroutine stops the run instead of being
            // logged as a check failure.
            throw e
        } catch (e: Exception) {
            Log.w("NetworkSecurityChecker", "Network checks failed", e)
            return
        }
        foundIssues.map { it.issueId }.toString()
        // The lambda ignores the current value, so issues from an earlier network disappear once
        // this run's results arrive.
        reporter.update { foundIssues }
    }

    /**
     * Forgets the network and its issues once it is lost.
     */
    suspend fun onNetworkLost() {
        NetworkLostHandler(this).handle()
    }

    companion object {
        /**
         * The four spoofing and SSL attack ids.
         */
        val ATTACK_ISSUES: Set<IssueId> = setOf(
            IssueId.ARP_SPOOFING,
            IssueId.DNS_SPOOFING,
            IssueId.SSL_STRIPPING,
            IssueId.SSL_SPLITTING,
        )

        /**
         * Five ids: PRIVATE_DNS_DISABLED plus the four attack ids, spread into setOf as an array.
         */
        val NETWORK_ISSUES: Set<IssueId> = setOf(IssueId.PRIVATE_DNS_DISABLED, *ATTACK_ISSUES.toTypedArray())

        /**
         * The issues only the Wi-Fi scan reports; its results replace these and leave the rest.
         */
        val allThreats: Set<IssueId> get() = ATTACK_ISSUES
    }
}
