/*
 * Turns each WorkInfo update for one scan kind into JunkScanViewModel state changes. RUNNING and
 * SUCCEEDED read the "progress" long from progress data and output data respectively. SUCCEEDED
 * also takes the size from the view model's ResultCache. SUCCEEDED and FAILED each launch a
 * ScanCompleteHandler on the view model's scope.
 */
package app.junk.scan

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import app.files.size.ScanStatus
import cleaner.CacheAction
import cleaner.ScanStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@SuppressLint("RestrictedApi")
class WorkInfoCollector(
    val viewModel: JunkScanViewModel,
    val job: CacheAction
) : FlowCollector<WorkInfo?> {

    override suspend fun emit(value: WorkInfo?) {
        processWorkInfo(value)
    }

    suspend fun processWorkInfo(workInfo: WorkInfo?) {
        // Null updates are skipped without any state change.
        if (workInfo == null) return
        val state = workInfo.state
        when (state) {
            WorkInfo.State.RUNNING -> {
                // A missing key yields 0, which leaves statusText null.
                val progress = workInfo.progress.getLong("progress", 0L)
                viewModel.updateJobState(job, progress, ScanStatus.SCANNING)
                // Fire a ScanStart event
                viewModel.startTrigger.emit(ScanStart)
                Log.d("JunkScanViewModel", "Job ID: ${workInfo.id} is running with progress: $progress")


            }
            WorkInfo.State.SUCCEEDED -> {
                val progress = workInfo.outputData.getLong("progress", 0L)
                viewModel.updateJobState(job, progress, ScanStatus.SCANNED)

                // The size comes from the cached result rather than the worker output. With no
                // cached result for this kind, the size stays unset.
                val resultCacheValue = viewModel.scanResultStorage.getResult(job)
                resultCacheValue?.let { viewModel.updateJobProgress(job, it.resolve().toLong()) }
                // Launched separately so this collector returns at once. The handler runs once per
                // job that finishes.
                viewModel.viewModelScope.launch {
                    ScanCompleteHandler(viewModel)()
                }

            }
            WorkInfo.State.FAILED -> {
                viewModel.updateJobState(job, 0L, ScanStatus.FAILED)
                viewModel.jobCompleted.emit(true)
                viewModel.viewModelScope.launch {
                    ScanCompleteHandler(viewModel)()
                }
                Log.e("JunkScanViewModel", "Job ID: ${workInfo.id} failed")
            }
            else -> {
                // Any other state, such as enqueued, blocked or cancelled, is only logged and
                // changes no state.
                Log.w("JunkScanViewModel", "Job ID: ${workInfo.id} (${workInfo.tags}) in state: $state")
            }
        }
    }
}
