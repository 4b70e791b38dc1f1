/*
 * Drives a background scan run by SelbeRixWorker through WorkManager and turns the worker's
 * reports into state for the scan screen. startScan enqueues the work, and enqueueScanWork records
 * its id in scanWorkId. startStateRefresh parses the worker's progress or output into
 * selectedScanType; once the work succeeds, it updates counters, preferences and analytics. A
 * forever observer on the worker's tag keeps canStartScan and the local state in step with whether
 * tagged work is still unfinished. reset, startTimer and stopTimer share scanStartTime,
 * scanDuration and timerJob.
 */
package app.scan3

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf

import ee.evralor.security.MainApplication
import ee.evralor.security.features.av.workers.SelbeRixWorker

import app.continuation.AvSettingsRepository
import app.continuation.ScanManager
import app.billing.SubscriptionManager
import app.campaign.ConnectivityMonitor
import app.analytics.AnalyticsUtil

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.compose.runtime.MutableState
import androidx.lifecycle.asFlow
import ee.evralor.security.R
import selberix.PaywallRequest
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.util5.ErrorReporter

/**
 * connectionObserver is not kept as a field; only its networkState is exposed, as connectionState.
 */
class ScanViewModel(
    val scanRepository: ScanManager,
    val avSettingsRepo: AvSettingsRepository,
    val applicationContext: MainApplication,
    val subscriptionManager: SubscriptionManager,
    val analyticsUtil: AnalyticsUtil,
    connectionObserver: ConnectivityMonitor
) : ViewModel() {

    /**
     * Id of the last request this ViewModel enqueued; startStateRefresh runs its after-scan steps
     * only for work with this id.
     */
    var scanWorkId: UUID? = null
    /**
     * The work observer treats a run as local only when this equals scanWorkId and is non-null; a
     * successful scan sets it back to null.
     */
    var pendingWorkId: UUID? = null
    /**
     * Null until the first scan starts or succeeds, false after startScan and true after a
     * success; the work observer branches on all three values.
     */
    private var canStartCache: Boolean? = null

    var periodicWorkId: UUID? = null

    /**
     * Holds the current ScanState parsed from the worker, starting at ScanIdle; scanTypeFlow and
     * scanState refer to this same flow object.
     */
    val selectedScanType = MutableStateFlow<ScanState>(ScanIdle)

    var scanRunning = false
    val scanTypeFlow = selectedScanType
    val scanResults = scanRepository.observeScanResults()

    /** ✅ Live scan duration in milliseconds */
    val scanDuration = MutableStateFlow(0L)
    val scanDurationFlow  = scanDuration

    /**
     * Progress value, or null when no scan is shown; reset writes it with postValue because it may
     * run on an IO thread.
     */
    val progressLiveData = MutableLiveData<Int?>(null)
    val progress: MutableLiveData<Int?> = progressLiveData

    /**
     * Starts true; startScan clears it, and a successful run or the work observer sets it again.
     */
    val canStartScan = MutableStateFlow(true)
    val canStartScanFlow  = canStartScan

    val errorLiveData = MutableLiveData<ScanPromotionType?>(null)
    /** 🚫 Error State */
    val errorState: MutableLiveData<ScanPromotionType?> = errorLiveData

    /** Whether the offering has a free trial, for the after-scan promotion; null until known. */
    var scanCompleted: Boolean? = null

    val lastScanTime = MutableStateFlow(0L)
    val lastScanTimeFlow = lastScanTime

    val connectionState = connectionObserver.networkState

    /** ⏱ Internal timer coroutine to update duration live */
    var timerJob: Job? = null

    /**
     * Kept so onCleared can detach the forever observer.
     */
    private var workInfosLiveData: LiveData<List<WorkInfo>>? = null
    private var workInfosObserver: Observer<List<WorkInfo>>? = null

    /**
     * Epoch milliseconds of the current run's start, or 0 when there is none; the timer writes
     * scanDuration only while this is above 0.
     */
    var scanStartTime: Long = 0L

    /** Milliseconds left of the free-scan cooldown; 0 when a scan may start. */
    val scanCount = MutableStateFlow(0L)
    /**
     * Runs once per ViewModel: reset(false) first returns the state to ScanIdle with no progress
     * or timer, then the work observer, the worker-state collector, the pending-action loader and
     * the Pro status collector are started.
     */
    init {
        reset(false)
        observeWorkToUpdateCanStartScan()
        startStateRefresh(
            capturingScreen = false
        )
        startPendingStateLoader()
        startObserving()
    }

    /**
     * Starts a background observer for the Pro subscription status.
     */
    fun startObserving() {
        // 🔁 Observe Pro status and trigger the trial expiry check when it is not active
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission of false, including the current value on first collection, starts
            // trialExpiryCoroutine; a true emission does nothing.
            subscriptionManager.premiumState.collect { isPro ->
                if (!isPro) {
                    trialExpiryCoroutine(this@ScanViewModel)
                }
            }
        }
    }
    /**
     * The worker cancellation is launched on IO and may finish after the local state below has
     * been cleared; cancelRunning is passed straight through.
     */
    fun reset(cancelRunning: Boolean) {
        viewModelScope.launch(Dispatchers.IO){
            SelbeRixWorker.cancelPendingAndRunningScans(applicationContext, cancelRunning)
        }

        selectedScanType.value = ScanIdle
        progressLiveData.postValue(null)

        // ⏱ Reset timer info
        scanDuration.value = 0L

        scanStartTime = 0
        stopTimer()
    }

    /**
     * isAlreadyRunning skips clearing results and enqueuing, for joining a scan already under way;
     * isBooting skips the timer and the cooldown timestamp.
     */
    fun startScan(isAlreadyRunning: Boolean, isBooting: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            scanRunning = true
            canStartScan.value = false
            canStartCache = false

            // if already running do not reset
            if (!isAlreadyRunning) {
                scanRepository.clearScanResults()
                // The mode comes from the last_scan_type preference, which startPendingStateLoader
                // writes; QUICK is used when nothing is stored.
                val scanType = PendingResultsMapper.mapStringToType(
                    applicationContext.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE)
                        .getString("last_scan_type", ScanMode.QUICK.name)
                )
                enqueueScanWork(this@ScanViewModel, scanType)
            }

            if (!isBooting) {
                scanStartTime = System.currentTimeMillis()
                startTimer()
                // The free-scan cooldown counts from a fresh start (lastFreeScanTimestamp), as
                // startupScan and scanLoopCoroutine record it.
                if (!isAlreadyRunning) avSettingsRepo.setTimerDuration(scanStartTime)
            }
        }
    }

    /**
     * Copies the scan type of the first pending action into last_scan_type for startScan; nothing
     * is written when no action is stored or when it has no scan type.
     */
    fun startPendingStateLoader() {
        viewModelScope.launch(Dispatchers.IO) {
            val clicks = avSettingsRepo.getPendingActions().take(1).lastOrNull() ?: return@launch
            // on restart it can be null
            val scanType = clicks.scanType ?: return@launch
            applicationContext.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE).edit {
                putString("last_scan_type", scanType.name)
            }
        }
    }

    private fun startStateRefresh(
        capturingScreen: Boolean
    ) {
        // Declared outside the collector so it persists across emissions: each distinct
        // finished_msg is handled once, even if the same SUCCEEDED info arrives again.
        var lastSeenResult =""
        viewModelScope.launch(Dispatchers.IO) {
            val workInfoFlow = SelbeRixWorker.workInfoFlow(context = applicationContext, capturingScreen)
            workInfoFlow.collect { workInfoList ->
                val workInfo = workInfoList.firstOrNull()
                // The state the worker published (ScanStateObserver kind 0): its progress while it
                // runs, its output once it has ended.
                val stateData = if (workInfo?.state?.isFinished == true) workInfo.outputData else workInfo?.progress
                stateData?.getString("scanState")?.let {
                    // The after-scan steps fire once per run: only for this ViewModel's own work
                    // id, and only on the change into ScanFinished, because the parsed state is
                    // stored right after.
                    val state = ErrorReporter.parseState(it, stateData.getString("stateJson"))
                    // The scan this screen started has just finished: the after-scan steps
                    // (ScanStateObserver kind 0), among them the promotion check, and the after-scan
                    // full-screen ad, asked for here, before the SUCCEEDED step below clears the
                    // rewarded scan's pendingWorkId that skips it.
                    if (state is ScanFinished && selectedScanType.value !is ScanFinished && workInfo?.id == scanWorkId) {
                        finishedScan.value = state
                        // scanLoopCoroutine runs in its own coroutine so this collector keeps
                        // receiving worker updates meanwhile.
                        viewModelScope.launch(Dispatchers.IO) { scanLoopCoroutine(this@ScanViewModel, forced = false) }
                        postScanAd()
                    }
                    selectedScanType.value = state
                }
                // Counting and cleanup happen only for SUCCEEDED; failed or cancelled work is
                // handled by the work observer.
                if (workInfo != null && workInfo.state == WorkInfo.State.SUCCEEDED) {
                    val finishedMsg = workInfo.outputData.getString("finished_msg")
                    if (finishedMsg != null && lastSeenResult != finishedMsg) {
                        lastSeenResult = finishedMsg

                        val isPro = subscriptionManager.premiumState.value

                        applicationContext.getSharedPreferences(
                            "scan_preferences",
                            Context.MODE_PRIVATE
                        ).edit {
                            // Free users get 0, and Pro users get scansSinceSubscribe plus one,
                            // read before the counter is raised below; with 2 stored, both the
                            // preference and the counter end at 3.
                            putInt("scanCount", if (!isPro) {
                                0
                            }else {
                                subscriptionManager.getScansSinceSubscribe()+1
                            })
                        }

                        // ⏱ Reset at last

                        reset(true)

                        // The reset above has already put the state back to ScanIdle, so these
                        // stats are gathered after the screen has left the finished state.
                        viewModelScope.launch(Dispatchers.IO) {
                            var appsScanned = 0
                            var filesScanned = 0

                            // Reads only the first emission, a snapshot of the current results; an
                            // empty flow gives null and leaves both counts at 0.
                            val threatResults = scanResults.take(1).lastOrNull()


                            threatResults?.forEach { result ->

                                if (result.isThreat) {
                                    // appsScanned counts results flagged isThreat, not every
                                    // result.
                                    appsScanned++
                                }
                            }
                            if (threatResults != null) {
                                filesScanned = threatResults.sumOf { it.filesScanned }
                            }

                            subscriptionManager.setScansSinceSubscribe(subscriptionManager.getScansSinceSubscribe() + 1)
                            analyticsUtil.increaseScanCount()
                            analyticsUtil.logLastScanStats(
                                appsScanned = appsScanned,
                                filesScanned = filesScanned
                            )

                            // Only free users' trial scan count grows, judged by premiumState at
                            // this moment.
                            if (!subscriptionManager.premiumState.value) {
                                val clicks = avSettingsRepo.getScanCount()
                                avSettingsRepo.updateScanCountForTrial(clicks + 1)
                            }
                        }

                        // These run right after the stats coroutine is launched, not after it
                        // finishes.
                        pendingWorkId = null
                        scanRunning = false
                        canStartScan.value = true
                        canStartCache = true

                    }
                }
            }
        }
    }
    companion object {
        /** ⏳ Starts a timer that updates the scan duration every second */
        fun ScanViewModel.startTimer() {
            // Cancelling first keeps a single ticking loop when startTimer is called again.
            timerJob?.cancel()
            timerJob = viewModelScope.launch(Dispatchers.IO) {
                // Loops until timerJob is cancelled by stopTimer, reset or onCleared; for example,
                // with scanStartTime 10,000, a tick at 13,000 sets 3,000.
                while (true) {
                    delay(1000)
                    if (scanStartTime > 0L) {
                        val elapsed = System.currentTimeMillis() - scanStartTime
                        scanDuration.value = elapsed
                    }
                }
            }
        }
        /**
         * ✅ Enqueue Scan Worker
         */
        fun enqueueScanWork(
            scanViewModel: ScanViewModel, scanMode: ScanMode
        ): UUID {

            val context = scanViewModel.applicationContext

            val workManager = WorkManager.getInstance(context)

            // The tag is the worker's simple class name, while the work observer queries the
            // literal "SelbeRixWorker", so the two match only while the class keeps that name.
            val uniqueScanName = SelbeRixWorker::class.java.simpleName

            // Every earlier request with this tag is cancelled before the new one is added.
            workManager.cancelAllWorkByTag(uniqueScanName)

            // ✅ Prepare parameters
            val inputData = workDataOf(
                "scanType" to scanMode.name,
                "packageNames" to null,
                "folderPath" to null)

            // ✅ Enqueue Work
            val request =
                OneTimeWorkRequestBuilder<SelbeRixWorker>()
                    .setInputData(inputData)
                    .addTag(uniqueScanName)
                    .build()

            val workId = request.id

            // scanWorkId is set before enqueue, so the worker's first report already matches it in
            // startStateRefresh.
            scanViewModel.scanWorkId = workId
            WorkManager.getInstance(context).enqueue(request)

            return workId
        }
    }

    // The names the scan helpers use for the fields above.
    val _scanCount get() = scanCount
    val _canStartScan get() = canStartScan
    val _progressValue get() = progressLiveData

    /**
     * observeForever is not tied to a lifecycle, so the observer must be removed here by hand.
     */
    override fun onCleared() {
        timerJob?.cancel()
        timerJob = null
        workInfosObserver?.let { workInfosLiveData?.removeObserver(it) }
    }

    fun stopTimer() {
        timerJob?.cancel()
    }

    /**
     * ✅ Observe the scan worker's work infos to update whether a scan can start
     */
    private fun observeWorkToUpdateCanStartScan() {
        workInfosLiveData = WorkManager.getInstance(applicationContext)
            .getWorkInfosByTagLiveData("SelbeRixWorker")
        // Runs on the main thread for each change to the tagged work list. While any worker is
        // unfinished, nothing changes. With none unfinished, a local run started by startScan
        // (cache false) is reset without cancelling, and a succeeded one (cache true) is reset
        // with cancelling. Otherwise, for example at first launch with cache null, canStartScan
        // becomes true.
        val observer = Observer<List<WorkInfo>> { workInfos ->
                val isRunningWorker = workInfos.any { !it.state.isFinished }
                val isRunLocally = pendingWorkId != null && pendingWorkId == scanWorkId

                if (isRunningWorker || (canStartCache==false && isRunLocally)) {
                    if (!isRunningWorker)
                    reset(false)

                } else if(canStartCache==true) {
                    // ⏱ Reset at last

                    reset(true)
                } else {
                    canStartScan.value = true
                }
            }
        workInfosObserver = observer
        workInfosLiveData?.observeForever(observer)
    }

    // The names the readable scan screen (common.AppUtils.SelbeRixScreen) reads.
    val scanState get() = selectedScanType
    val scanProgress = progressLiveData.asFlow()
    /**
     * Started eagerly, so its value is correct before anyone collects: true only for ScanStarted
     * and Progress.
     */
    val isScanning = selectedScanType.map { it is ScanStarted || it is Progress }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /** The results scored 8 or more, which the screen lists as threats. */
    val detectedThreats = scanResults.map { results -> results.filter { it.score >= 8 } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val config get() = avSettingsRepo

    /** The last scan this screen started that finished: shown on after the reset that counts it. */
    val finishedScan = MutableStateFlow<ScanFinished?>(null)

    /** The scan type a free user asked for that needs Premium; null while no dialog shows. */
    val threatDialog = MutableStateFlow<ScanMode?>(null)

    /**
     * Hands the caller's paywall state a request labelled with the comprehensive scan string and
     * closes the dialog in the same step.
     */
    fun confirmThreatAction(paywallRequest: MutableState<PaywallRequest?>) {
        paywallRequest.value = PaywallRequest(applicationContext.getString(R.string.comprehensive_scan))
        threatDialog.value = null
    }

    /**
     * Closes the dialog without requesting the paywall.
     */
    fun dismissThreatDialog() {
        threatDialog.value = null
    }
}
