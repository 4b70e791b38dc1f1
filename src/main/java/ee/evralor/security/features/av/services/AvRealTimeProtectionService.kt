/*
 * Runs real-time protection as a foreground Android service: on creation it posts a persistent
 * status notification, sets the shared running flag and starts subscription monitoring. Most work
 * runs in job objects launched in one IO-dispatcher scope, and each of them is given this service
 * instance. Security issue alerts are filtered, shown and then muted. Pending package scans are
 * read from the DAO, marked as being scanned and handed to a WorkManager worker. onDestroy cancels
 * the scope, unregisters the install receiver and resets the companion state that other code
 * observes.
 */
package ee.evralor.security.features.av.services

import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import app.selberix.SelbeRixDao
import app.billing.SubscriptionManager
import app.continuation.AvSettingsRepository
import app.continuation.ScanType
import app.device.NotificationKind
import app.device.SecurityNotifier
import app.navigation2.BusyCounter
import app.scan.flow.NetworkSecurityRepository
import app.scan.flow.SecurityState
import app.security.SecuritySettingsRepo
import antivirus.service.AppInstallRegistrationCoroutine
import antivirus.service.ClearSecurityNotificationsJob
import antivirus.service.MonitorSecurityIssuesJob
import antivirus.service.MonitorSubscriptionsJob
import antivirus.service.PackageDebounceJob
import antivirus.service.ServiceInjectionBase
import antivirus.service.ServiceStartCommandJob
import antivirus.service.ServiceState
import antivirus.service.UpdateServiceStateJob
import dagger.hilt.android.AndroidEntryPoint
import ee.evralor.security.R
import ee.evralor.security.features.av.services.broadcastreceivers.AppInstallUpdateReceiver
import ee.evralor.security.features.av.workers.SelbeRixWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class AvRealTimeProtectionService : ServiceInjectionBase() {
    @Inject
    lateinit var appNotificationManager: SecurityNotifier

    @Inject
    lateinit var selbeRixDao: SelbeRixDao

    @Inject
    lateinit var avSettingsRepo: AvSettingsRepository

    @Inject
    lateinit var securityAuditSettingsRepo: SecuritySettingsRepo

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    @Inject
    lateinit var networkSecurityRepository: NetworkSecurityRepository

    @Inject
    lateinit var navigationService: BusyCounter

    var antiVirusMonitorJob: Job? = null
    var securityMonitorJob: Job? = null
    private var debounceJob: Job? = null
    /**
     * The SupervisorJob means that a failing child coroutine does not cancel its siblings or the
     * scope, and cancelling this scope stops every job launched here.
     */
    private val serviceScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob()) // Use IO dispatcher for RTP background work
    val debounceDelay = 500L // 500ms debounce
    /**
     * Makes cancel-and-replace of debounceJob one step, so two events arriving together cannot
     * both launch and leave one job untracked and uncancellable.
     */
    private val debounceJobMutex = Mutex()  // Protect from race conditions
    @JvmField
    var appInstallUpdateReceiver: AppInstallUpdateReceiver? = null

    /**
     * Cancels any earlier monitor before launching, so repeated calls keep at most one job in
     * securityMonitorJob.
     */
    fun startSecurityMonitoring() {
        securityMonitorJob?.cancel()
        securityMonitorJob = serviceScope.launch {
            MonitorSecurityIssuesJob(this@AvRealTimeProtectionService).run()
        }
    }

    /**
     * The checks run in order: disabled audit clears repository state as well as the alert, a
     * missing fingerprint only cancels the alert, and otherwise issues must pass both their own
     * flag and the repository check.
     */
    suspend fun handleSecurityNotifications(securityState: SecurityState) {
        // Clear security notifications if audit is disabled
        if (!securityState.isEnabled) {
            clearSecurityNotifications()
            return
        }

        val fingerprint = securityState.networkFingerprint
        if (fingerprint == null) {
            // No valid network fingerprint
            appNotificationManager.cancelNotification(NotificationKind.RISK_AUDIT_ALERT)
            return
        }

        // Filter issues that should notify using repository
        val validIssues =
            securityState.issues.filter { issue -> issue.shouldNotify && networkSecurityRepository.shouldNotify(issue, fingerprint) }

        // Example: with three issues, one whose shouldNotify is false and one the repository
        // rejects for this fingerprint, only the third is shown and muted; if none remain, any
        // earlier alert is withdrawn.
        if (validIssues.isEmpty()) {
            appNotificationManager.cancelNotification(NotificationKind.RISK_AUDIT_ALERT)
            return
        }

        // Show notification with all issues
        appNotificationManager.notifyRiskAudit(
            issues= validIssues
        )

        // Mark issues as muted to prevent repeat notifications
        validIssues.forEach { issue ->
            networkSecurityRepository.muteIssue(issue.issueId)
        }
    }

    /**
     * Resets the repository's notified state before removing the visible alert.
     */
    suspend fun clearSecurityNotifications() {
        // Clear notification state in repository
        networkSecurityRepository.clearNotifiedState()
        // Cancel any active notifications
        appNotificationManager.cancelNotification(NotificationKind.RISK_AUDIT_ALERT)
    }

    /**
     * This job is not stored in a field, so stopMonitoring does not stop it; only
     * serviceScope.cancel() in onDestroy does.
     */
    private fun startMonitoring() {
        // Start subscription monitoring
        serviceScope.launch {
            MonitorSubscriptionsJob(this@AvRealTimeProtectionService).run()
        }
    }

    /**
     * Clearing runs asynchronously in the scope, while the two stored jobs are cancelled and
     * nulled at once so a later start begins fresh.
     */
    fun stopMonitoring() {
        // Clear any active security notifications
        serviceScope.launch {
            ClearSecurityNotificationsJob(this@AvRealTimeProtectionService).run()
        }

        securityMonitorJob?.cancel()
        securityMonitorJob = null
        antiVirusMonitorJob?.cancel()
        antiVirusMonitorJob = null
    }

    override fun onCreate() {
        // Must come first so the injected notifier exists before the notification is built.
        super.onCreate()

        // Create and show notification for foreground service
        val notification = appNotificationManager.buildServiceStatusNotification(
            getString(R.string.app_name),
            String.format(
                getString(R.string.you_are_protected_by_s),
                getString(R.string.app_name)
            )
        ).build()

        // Uses the same id as updateForegroundNotification, so later updates replace this
        // notification instead of adding a second one.
        startForeground(NotificationKind.FOREGROUND_SERVICE.id, notification)

        // Set service as running
        isServiceRunning = true

        // Start monitoring subscription status
        startMonitoring()
    }

    // Update the foreground notification, or stop the service when no protection is active
    fun updateForegroundNotification(avEnabled: Boolean, securityEnabled: Boolean) {
        // Example: avEnabled false and securityEnabled true selects security_audit_active; with
        // both false the service stops itself and the notification is left unchanged.
        val statusMessage = when {
            avEnabled && securityEnabled -> getString(R.string.both_protection_active)

            avEnabled -> getString(R.string.antivirus_protection_active)

            securityEnabled -> getString(R.string.security_audit_active)

            else -> {
                stopSelf()
                return
            }
        }

        val notification = appNotificationManager.buildServiceStatusNotification(
            getString(R.string.realtime_protection),
            statusMessage
        ).build()

        startForeground(NotificationKind.FOREGROUND_SERVICE.id, notification)
    }

    /**
     * Start continuous monitoring for new apps and updates
     */
    fun startAntiVirusMonitoring() {
        // The registration object is cast to a suspending function with a CoroutineScope receiver
        // and called with the launched coroutine's scope, so it runs inside antiVirusMonitorJob
        // and ends when that job is cancelled.
        antiVirusMonitorJob?.cancel()
        antiVirusMonitorJob = serviceScope.launch {
            (AppInstallRegistrationCoroutine(this@AvRealTimeProtectionService, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    /**
     * Handle new package install/update event with debouncing.
     */
    suspend fun handleNewPackageWithDebounce(packageName: String, isNewInstall: Boolean) {
        // The lock covers only cancelling and launching, not the job's run, so a second event
        // during the wait cancels the first job and only the newest package event goes on.
        debounceJobMutex.withLock {
            debounceJob?.cancel()
            debounceJob = serviceScope.launch {
                PackageDebounceJob(this@AvRealTimeProtectionService, packageName, isNewInstall).run(this)
            }
        }
    }

    private fun monitorFolders() {
        // TODO: Implement folder monitoring
    }

    /**
     * Process pending scans that are queued
     */
    suspend fun processPendingScans() {
        // Any Exception thrown while reading or enqueuing is logged and swallowed, so a caller
        // never sees a failure from this method.
        try {

            // Get packages waiting for scan
            val packages = selbeRixDao.getPackagesToScan()
            Log.d(TAG, "Found ${packages.size} packages waiting for scan")

            // Filter packages that are ready to scan
            val readyPackages = packages.filter { it.isReadyToScan() }

            // The high-score alert is checked only on passes where nothing is ready to scan; such
            // passes return without enqueuing work.
            if (readyPackages.isEmpty()) {
                Log.d(TAG, "No packages ready for scanning")

                // Show notification if we have high score results
                val highScoreResults = selbeRixDao.countHighScoreResults()
                if (highScoreResults > 0) {
                    val title = getString(R.string.new_items_detected_via_rtp)
                    appNotificationManager.notifyScanResult(title)
                }
                return
            }

            // Start scan worker
            Log.d(TAG, "Starting scan worker for ${readyPackages.size} packages")

            // Packages are marked before the worker is enqueued, and entries with a null
            // packageName are neither marked nor sent to the worker.
            readyPackages.forEach { pending ->
                pending.packageName?.let { name -> selbeRixDao.markPackageAsBeingScanned(name) }
            }

            // isAppInstall covers the whole batch: if one of three ready packages is a new
            // install, the worker gets true for all three.
            startWorker(
                scanType = ScanType.PACKAGE,
                packageNames = readyPackages.mapNotNull { it.packageName },
                isAppInstall = readyPackages.any { it.isNewInstall }
            )

        } catch (e: Exception) {
            Log.e(TAG, "Error in processPendingScans", e)
        }
    }

    private fun startWorker(
        scanType: ScanType,
        packageNames: List<String>? = null,
        folderPath: String? = null,
        isAppInstall: Boolean
    ) {
        // The worker runs only with a connected network, and a retry waits with linear backoff
        // starting at WorkManager's minimum, so the second retry waits twice as long as the first.
        val workManager = WorkManager.getInstance(applicationContext)
        // The input keys must match the names SelbeRixWorker reads. A null packageNames or
        // folderPath is still put under its key, with a null value.
        val workRequest = OneTimeWorkRequestBuilder<SelbeRixWorker>()
            .setInputData(
                workDataOf(
                    "scanType" to scanType.name,
                    "packageNames" to packageNames?.toTypedArray(),
                    "folderPath" to folderPath,
                    "isNewInstall" to isAppInstall
                )
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                WorkRequest.MIN_BACKOFF_MILLIS,
                TimeUnit.MILLISECONDS
            )
            .addTag(WORKER_TAG_RTP)
            .build()

        // This is a plain enqueue rather than unique work, so each call adds a separate request,
        // and all of them carry WORKER_TAG_RTP.
        workManager.enqueue(workRequest)
        Log.d(TAG, "Worker enqueued: ${workRequest.id}")

    }

    /**
     * Unlike the other jobs, this one receives only the two flags and not the service.
     */
    fun updateServiceState(antivirusEnabled: Boolean, securityEnabled: Boolean) {
        serviceScope.launch {
            UpdateServiceStateJob(antivirusEnabled, securityEnabled).run()
        }
    }

    /**
     * The members here are static and shared by every instance, so their values outlive a single
     * service run until onDestroy resets them.
     */
    companion object {
        const val WORKER_TAG_RTP = "AvRtpWorker"
        private const val TAG = "AvRealTimeProtectionService"

        // Simple thread-safe flag for service status
        @Volatile
        var isServiceRunning: Boolean = false

        // Compose-friendly service state management
        internal val _serviceState = MutableStateFlow(ServiceState())
         /**
          * Observers get a read-only view; writes go through _serviceState, which is visible
          * within the module.
          */
         val serviceState: StateFlow<ServiceState> = _serviceState.asStateFlow()
    }

    /**
     * The service is started only, never bound; returning null refuses binding.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Returns at once while the job runs; START_STICKY lets the system recreate the service after
     * it is killed, and the intent passed to the job can then be null.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "Service onStartCommand: $intent")

        // Handle the start command in a coroutine
        serviceScope.launch {
            ServiceStartCommandJob(this@AvRealTimeProtectionService, intent).run()
        }
        return START_STICKY
    }

    override fun onDestroy() {
        // Stop monitoring
        stopMonitoring()

        // Cancelled after stopMonitoring, so the clearing job launched there may be cancelled
        // along with everything else.
        serviceScope.cancel()

        // Unregister receiver
        appInstallUpdateReceiver?.let {
            unregisterReceiver(it)
        }

        // Set service as not running
        isServiceRunning = false
        // Resets the shared state so observers see defaults rather than values left from this run.
        _serviceState.value = ServiceState()

        // Called last so the service's own cleanup finishes before the base class tears down.
        super.onDestroy()
    }

}
