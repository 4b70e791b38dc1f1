/*
 * Runs one background WorkManager job per CacheAction entry and keeps a per-kind status list for
 * observers. startAllScans emits ScanStart, clears the shared ResultCache and resets every item to
 * PENDING. It then starts one IO coroutine per kind, which enqueues a tagged worker request and
 * collects that request's WorkInfo flow through a WorkInfoCollector. The collector writes back
 * through updateJobState and updateJobProgress and reads scanResultStorage to fill in sizes.
 */
package app.junk.scan

import app.analytics.AnalyticsUtil
import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.files.size.JunkCleanerItem
import app.files.size.ScanStatus
import util.formatBytes
import app.scanresults.ResultCache
import cleaner.CacheAction
import cleaner.ScanStart
import cleaner.CleanerState
import ee.evralor.security.features.junk.workers.CacheScanWorker
import ee.evralor.security.features.junk.workers.DownloadedFilesScanWorker
import ee.evralor.security.features.junk.workers.DuplicateFilesScanWorker
import ee.evralor.security.features.junk.workers.LargeFilesScanWorker
import ee.evralor.security.features.junk.workers.ScanApkFilesWorker
import ee.evralor.security.features.junk.workers.TemporaryFilesScanWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class JunkScanViewModel(
    val workManager: WorkManager,
    val scanResultStorage: ResultCache,
    val analyticsUtil: AnalyticsUtil) : ViewModel() {
    // Emits ScanStart when a scan is started or a scan job reports progress.
    val startTrigger = MutableStateFlow<CleanerState>(ScanStart)

    // Exposes startTrigger to observers.
    val startSignals = startTrigger

    /**
     * Holds one JunkCleanerItem per CacheAction entry, in entry order. Items are replaced with
     * copies, never changed in place, so each change publishes a new list.
     */
    val jobStates = MutableStateFlow<List<JunkCleanerItem>>(emptyList())
    val jobStatesView = jobStates


    val lastError = MutableStateFlow<Any?>(null)
    val selectedJob = MutableStateFlow<Any?>(null)
    // StateFlow to track scanning state
    val isScanning = MutableStateFlow(false)

    val isLoading = MutableStateFlow(false)
    val isLoadingView = isLoading
    private val isScanningDone = MutableStateFlow(false)
    val jobCompleted = MutableStateFlow(false)

    val isPaused = MutableStateFlow(false)




    private val _enqueuedWorkIds = mutableSetOf<String>()


    private var isFirstRun = true


    init {
        // Seeds every kind as PENDING so observers see the full list before any scan starts.
        jobStates.value = CacheAction.entries.map { JunkCleanerItem(it, ScanStatus.PENDING, null, null) }
    }

    /**
     * Replaces only the matching kind's status. statusText is the formatted byte count when
     * progress is positive and null otherwise, so a progress of 0 clears the text. update
     * re-applies the lambda if another collector wrote in between, so concurrent callers don't
     * lose each other's changes.
     */
    suspend fun updateJobState(job: CacheAction, progress: Long, status: ScanStatus) {
        jobStates.update { states -> states.map {
            if (it.junkScanKind == job) {
                it.copy(status = status, statusText = if (progress > 0) formatBytes(progress.toDouble()) else null)
            } else {
                it
            }
        } }
    }

    /**
     * Sets only the size field and leaves status and statusText as they are.
     */
    suspend fun updateJobProgress(job: CacheAction, progress: Long) {

        jobStates.update { states -> states.map {
            if (it.junkScanKind == job) {
                it.copy(size = progress.toDouble())
            } else {
                it
            }
        } }
    }

    @SuppressLint("RestrictedApi")
    suspend fun startAllScans() {

        startTrigger.emit(ScanStart)
        scanResultStorage.results.clear()
        // Reset here as well as in init, so a rerun drops the previous run's statuses.
        jobStates.value = CacheAction.entries.map { JunkCleanerItem(it, ScanStatus.PENDING, null, null) }
        //This loop iterates through the types of scans to be performed
        for (type in CacheAction.entries) {

            // Each kind gets its own coroutine because collect on the WorkInfo flow suspends for
            // as long as the scope lives. A plain loop would stall on the first kind.
            viewModelScope.launch(Dispatchers.IO) {

                // This when is an expression over the enum, so it must cover every CacheAction
                // entry. Adding an entry without a worker branch fails to compile.
                val workRequest = when (type) {
                    CacheAction.USELESS_APKS -> OneTimeWorkRequestBuilder<ScanApkFilesWorker>()
                    CacheAction.DOWNLOADED_FILES -> OneTimeWorkRequestBuilder<DownloadedFilesScanWorker>()
                    CacheAction.CACHE -> OneTimeWorkRequestBuilder<CacheScanWorker>()
                    CacheAction.TEMP_FILES -> OneTimeWorkRequestBuilder<TemporaryFilesScanWorker>()
                    CacheAction.LARGE_FILES -> OneTimeWorkRequestBuilder<LargeFilesScanWorker>()
                    CacheAction.DUPLICATE_FILES -> OneTimeWorkRequestBuilder<DuplicateFilesScanWorker>()
                }
                    .addTag(type.name) // Tag for tracking scan results
                    .build()


                // Enqueue the work request
                workManager.enqueue(workRequest)

                val workId = workRequest.id
                val idString = workId.toString()
                _enqueuedWorkIds.add(idString)
                // Observe scan result by listening to the WorkInfo flow for each scan type
                workManager.getWorkInfoByIdFlow(workId)
                    .collect(WorkInfoCollector(this@JunkScanViewModel, type))


            }

        }
        // The loop only launches coroutines, so this event can be logged before any request is
        // enqueued.
        analyticsUtil.logEvent("junk_scan_started", null)
        isFirstRun = false

    }
}
