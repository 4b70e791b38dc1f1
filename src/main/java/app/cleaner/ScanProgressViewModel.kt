/*
 * Holds the state of an image scan and turns it into a status item for the UI. Scanning,
 * processing and result loading are started here as coroutines in viewModelScope. Those coroutines
 * update shared fields such as progress, duplicates, processingSummary and the Job handles.
 * publishStatus then reads those fields together with scanState to rebuild status. Users who are
 * not premium also get an ad coroutine when a scan starts.
 */
package app.cleaner

import app.analytics.AnalyticsUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.observeKeyWithDefault
import app.continuation2.DuplicateFinder
import app.settings2.CacheStore
import app.thumbnail.ThumbnailManager
import cleaner.CleanerItem
import cleaner.CleanerStatus
import cleaner.IdleState
import cleaner.LoadingState
import cleaner.ProcessingState
import cleaner.ScanState
import cleaner.ScanningState
import ee.evralor.security.MainApplication
import ee.evralor.security.R
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import media.metadata.ImageMetadata
import app.settings3.ConsentKeys
import app.preferences.CacheInfo as Timeframe

class ScanProgressViewModel(
    val applicationContext: MainApplication,
    val settingsRepo: CacheStore,
    val analyticsUtil: AnalyticsUtil,
) : ViewModel() {

    /**
     * Supplies the group total size, timeframe and progress percent that publishStatus shows in
     * the Loading and Idle states.
     */
    var processingSummary: DuplicateFinder? = null
    /**
     * Its counter and pending values feed the processing text, and processImagesJob hashes its
     * cache into duplicates.
     */
    var progress: ThumbnailManager? = null
    /**
     * Milliseconds; processImagesJob subtracts it from the current time to get the logged
     * processing duration.
     */
    var startTime: Long = 0L
    var endTime: Long = 0L
    /**
     * Null or empty after processing means there is nothing to compare, and the scan drops to
     * IdleState.
     */
    var duplicates: ConcurrentHashMap<String, ImageMetadata>? = null

    var scanJob: Job? = null
    var statusJob: Job? = null
    /**
     * Cancelled by processImagesJob once processing ends; completionJob and statusJob are assigned
     * there.
     */
    var processingJob: Job? = null
    var completionJob: Job? = null
    var reviewJob: Job? = null

    val isPremium: LiveData<Boolean> = settingsRepo.isPremium
    val consentRequired: Flow<Boolean> =
        settingsRepo.dataStore.observeKeyWithDefault(ConsentKeys.CONSENT_REQUIRED, false)

    private val _status = MutableLiveData<CleanerItem?>()
    val status: MutableLiveData<CleanerItem?> = _status

    /**
     * Starts in ProcessingState, so a publishStatus call before any scan builds processing text.
     */
    private val _scanState = MutableLiveData<ScanState>(ProcessingState)
    val scanState: MutableLiveData<ScanState> = _scanState

    private val _isDeleting = MutableStateFlow(false)
    val isDeleting: MutableStateFlow<Boolean> = _isDeleting

    private val _discoveredFiles = MutableLiveData<Pair<String, String>?>(null)
    val discoveredFiles: MutableLiveData<Pair<String, String>?> = _discoveredFiles

    /** Elapsed time of the comparison, "mm:ss"; null when none runs. */
    val duplicatesLiveData = MutableLiveData<String?>(null)

    /** True when a scan starts with the default precision and timeframe (Average, OneDay). */
    val copyrightViolationFlow = MutableStateFlow(false)

    private val _isScanning = MutableLiveData(false)
    val isScanning: MutableLiveData<Boolean> = _isScanning

    /**
     * events exposes this same flow read-only.
     */
    val adEvents = MutableSharedFlow<CleanerEvent>()
    val events: SharedFlow<CleanerEvent> = adEvents.asSharedFlow()

    init {
        // Seeded because publishStatus returns without posting anything while status is null.
        _status.value = CleanerItem(CleanerStatus.PENDING, null, null)
    }

    fun startScan() {
        // Set with value rather than postValue, so the state changes before the scan coroutine
        // starts; LiveData requires this call on the main thread.
        _scanState.value = ScanningState
        viewModelScope.launch {
            startScanCoroutine(this@ScanProgressViewModel)
        }
        // Only an explicit false shows the ad; a premium value that is still null skips it.
        if (isPremium.value == false) {
            viewModelScope.launch(Dispatchers.IO) {
                ShowAdCoroutine(this@ScanProgressViewModel)(this)
            }
        }
    }

    fun startProcessing(
        analyticEnabled: Boolean,
    ) {
        _scanState.postValue(ProcessingState)
        viewModelScope.launch(Dispatchers.IO) {
            startMonitorJob(this@ScanProgressViewModel, analyticEnabled)
        }
    }

    /** Load files */
    fun loadResults() {
        viewModelScope.launch { RefreshPicturesCoroutine(this@ScanProgressViewModel).refresh() }
    }

    companion object {
        fun publishStatus(scanProgressViewModel: ScanProgressViewModel) {
            val s = scanProgressViewModel
            // Runs on Dispatchers.IO and ends with postValue, so the new status reaches observers
            // asynchronously.
            s.viewModelScope.launch(Dispatchers.IO) {
                val oldStatus = s.status.value
                    ?: return@launch
                var result = oldStatus
                val state = s.scanState.value

                // Example: counter 3 and pending 10 format status_text_processing_images with 3
                // and 10. A missing progress or count gives an empty string.
                if (state == ProcessingState) {
                    val progress = s.progress
                    var progressText = ""

                    if (progress != null) {
                        val newCounter = progress.counter
                        val newTotal = progress.pending
                        if (newCounter != null && newTotal != null) {
                            progressText =
                                (progress.context as MainApplication).getString(
                                    R.string.status_text_processing_images,
                                    newCounter,
                                    newTotal
                                )
                        }
                    }

                    // If the text is unchanged, result stays oldStatus and is still posted below.
                    if (oldStatus.statusText != progressText) {
                        result = result.copy(statusText = progressText)
                    }
                } else if (state == LoadingState) {
                    val finalSize = s.processingSummary?.groups?.totalSize
                    val timeAndSize =
                        s.processingSummary?.let { summary ->
                            if (summary.comparisonTimeframe == Timeframe.AllTime) {
                                summary.context.getString(
                                    R.string.completion,
                                    summary.progressPercent
                                )
                            } else {
                                summary.context.getString(
                                    R.string.rough_estimation,
                                    summary.progressPercent
                                )
                            }
                        }

                    if (oldStatus.size != finalSize || oldStatus.statusText != timeAndSize) {
                        result = oldStatus.copy(statusText = timeAndSize, size = finalSize)
                    }
                } else if (state == IdleState) {
                    // Idle clears the text and reports size 0.0 when no summary exists.
                    val finalSize = s.processingSummary?.groups?.totalSize ?: 0.0
                    result = result.copy(statusText = null, size = finalSize)
                }

                // States other than Processing, Loading and Idle repost the old status unchanged.
                s.status.postValue(result)
            }
        }

    }
}
