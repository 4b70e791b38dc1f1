/*
 * Reacts to WorkManager updates for the scan worker or to promotion events, depending on kind. For
 * a tracked rewarded scan it parses progress data into selectedScanType. A finished scan restarts
 * the scan loop. An error shows a localized message, then either schedules a retry within the
 * first 5000 ms or stops the timer, and also runs the rewarded-failure handling. Other scans take
 * their state from final output data, and any reported newWorkerId switches the tracked work.
 */
package app.scan3

import androidx.lifecycle.viewModelScope
import ee.evralor.security.R
import hi.ComposeUtils
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.work.WorkInfo

/**
 * Kind 0 expects a nullable list of WorkInfo; any other kind expects a non-null ScanPromotionType
 * and throws on a mismatched cast.
 */
class ScanStateObserver(
    private val viewModel: ScanViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
        0 -> {
            val workInfos = p1 as List<WorkInfo>?
            if (workInfos != null) {
                for (workInfo in workInfos) {
                    // With a tracked id, only that work is handled; without one, rewarded works
                    // are skipped, so the rewarded branch runs only for the tracked work.
                    if (viewModel.scanWorkId != null && workInfo.id != viewModel.scanWorkId) continue
                    if (viewModel.scanWorkId == null && ComposeUtils.isRewardedScan(workInfo.tags)) continue
                    workInfo.id.toString()
                    var isRewarded = ComposeUtils.isRewardedScan(workInfo.tags)
                    val outputData = workInfo.outputData
                    val liveData = viewModel.selectedScanType
                    if (isRewarded) {
                        val progress = workInfo.progress
                        progress.toString()
                        // Rewarded state comes from progress data, which WorkManager publishes
                        // while the work runs.
                        var scanStateStr = progress.getString("scanState")
                        val stateJson = progress.getString("stateJson")
                        workInfo.id.toString()
                        if (scanStateStr != null) {
                            liveData.value = app.util5.ErrorReporter.parseState(scanStateStr, stateJson)
                            val current = liveData.value
                            when {
                                // A finished scan starts a new, unforced scan loop on the IO
                                // dispatcher.
                                current is ScanFinished -> {
                                    viewModel.viewModelScope.launch(Dispatchers.IO) { scanLoopCoroutine(viewModel, forced = false) }
                                }
                                current is ScanError -> {
                                    val errCode = current.errCode
                                    android.util.Log.e("SelbeRixViewModel", "Scan error: $errCode, ${current.errMessage}")
                                    // Codes without an entry, such as 10, fall back to the generic
                                    // message.
                                    val errorMsgRes = when (errCode) {
                                        1 -> R.string.error_host_not_defined
                                        2 -> R.string.error_invalid_input
                                        3 -> R.string.error_server_not_available
                                        4 -> R.string.error_json_exception
                                        5 -> R.string.error_io_exception
                                        6 -> R.string.error_no_network
                                        7 -> R.string.error_socket_timeout_exception
                                        8 -> R.string.error_invalid_key
                                        9 -> R.string.error_unstable_network
                                        11 -> R.string.error_invalid_signature
                                        12 -> R.string.error_key_server_not_available
                                        13 -> R.string.error_scan_server_not_available
                                        else -> R.string.error_generic
                                    }
                                    viewModel.progressLiveData.setValue(viewModel.applicationContext.getString(errorMsgRes))
                                    // Example: an error 1800 ms after start schedules a retry 3200
                                    // ms later. If scanStartTime is 0, elapsed is the whole epoch
                                    // time, so the timer is stopped instead.
                                    val timeElapsed = System.currentTimeMillis() - viewModel.scanStartTime
                                    if (timeElapsed < 5000L) {
                                        viewModel.viewModelScope.launch { errorRetryCoroutine(timeElapsed, viewModel) }
                                    } else {
                                        viewModel.stopTimer()
                                        viewModel.scanStartTime = 0L
                                    }
                                    // Runs for every error, whether or not a retry was scheduled,
                                    // and on the main thread because it shows a toast.
                                    viewModel.viewModelScope.launch(Dispatchers.Main) { rewardedScanCoroutine(viewModel, workInfo) }
                                }
                                else -> {
                                    liveData.toString()
                                }
                            }
                        }
                    } else {
                        // Non-rewarded state is read from output data, which WorkManager fills
                        // only once the work has finished.
                        val scanStateStr = outputData.getString("scanState")
                        val stateJson = outputData.getString("stateJson")
                        if (scanStateStr != null) {
                            liveData.value = app.util5.ErrorReporter.parseState(scanStateStr, stateJson)
                        }
                    }
                    // Switching scanWorkId lets updates from the restarted worker pass the id
                    // filter above; UUID.fromString throws on a malformed value.
                    val newWorkerId = outputData.getString("newWorkerId")
                    if (newWorkerId != null) {
                        viewModel.scanWorkId = UUID.fromString(newWorkerId)
                        viewModel.viewModelScope.launch(Dispatchers.Main) { scanWorkerRestartedToast(viewModel) }
                        viewModel.scanWorkId.toString()
                    }
                }
            }
        }
        else -> {
            // Any kind other than 0 forwards the promotion type straight to errorLiveData.
            val promotionType = p1 as ScanPromotionType
            promotionType.toString()
            viewModel.errorLiveData.setValue(promotionType)
        }
    }
    }
}
