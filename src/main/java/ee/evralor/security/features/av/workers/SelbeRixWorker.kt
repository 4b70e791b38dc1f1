/*
 * Runs one scan inside WorkManager and turns each scan state into progress data. On a finished,
 * failed or canceled state, it also turns it into the result handed to the given deferred.
 * lastProgressTime is written by onScanStateChanged and read by the watchdog task on its own
 * thread. progressCheckJob is assigned in doWork, so doWork must run before either of them uses
 * it. Companion helpers query and cancel work by the SelbeRixWorker tag.
 */
package ee.evralor.security.features.av.workers

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import androidx.concurrent.futures.await
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.scan8.SelbeRixRunner
import app.continuation.ScanManager
import ee.evralor.security.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import app.device.SecurityNotifier
import app.scan3.InterruptedState
import app.scan3.Progress
import app.scan3.ScanCanceled
import app.scan3.ScanError
import app.scan3.ScanFinished
import app.scan3.ScanIdle
import app.scan3.ScanStarted
import app.scan3.ScanState

/**
 * Runs the scan through SelbeRixRunner and publishes scan state as progress, while a HandlerThread
 * watchdog checks how long progress has been silent.
 */
class SelbeRixWorker(
    context: Context,
    workerParams: WorkerParameters,
    val selbeRixRepository: ScanManager,
    private val notificationManager: SecurityNotifier,
) : CoroutineWorker(context, workerParams) {

    private val appContext = context
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Set at construction, so the first state is published only if it arrives more than 250 ms
     * later. The watchdog also measures silence from this value.
     */
    private var lastProgressTime = System.currentTimeMillis()
    private lateinit var progressCheckJob: Job

    override suspend fun doWork(): Result {
        id.toString()
        tags.toString()
        inputData.toString()

        progressCheckJob = Job()

        // The watchdog gets its own looper thread. Its first check runs 10 s after doWork starts,
        // and later checks repeat every 5 s.
        val handlerThread = HandlerThread("ProgressCheckThread").apply { start() }
        val handler = Handler(handlerThread.looper)
        handler.postDelayed(RetryTask(this, handlerThread, handler), 10000) // 10 sec

        return withContext(Dispatchers.IO) {
            // The cast requires runScan to return a ListenableWorker.Result; any other value
            // throws ClassCastException.
            SelbeRixRunner(this@SelbeRixWorker).runScan() as Result
        }
    }

    companion object {

        /**
         * Cancels the scans still waiting to run; with [cancelRunning] the running one too. Real-time
         * protection scans carry another tag and are left alone.
         */
        fun cancelPendingAndRunningScans(context: Context, cancelRunning: Boolean) {
            val workManager = WorkManager.getInstance(context)
            // get() blocks the calling thread until WorkManager returns the tagged infos. ENQUEUED
            // and BLOCKED cover work not yet started, and RUNNING is added only when cancelRunning
            // is true.
            workManager.getWorkInfosByTag("SelbeRixWorker").get()
                .filter { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.BLOCKED ||
                        (cancelRunning && it.state == WorkInfo.State.RUNNING) }
                .forEach { workManager.cancelWorkById(it.id) }
        }

        /** The work infos of the scans the scan screen started; [capturingScreen] changes nothing here. */
        @Suppress("UNUSED_PARAMETER")
        fun workInfoFlow(context: Context, capturingScreen: Boolean): Flow<List<WorkInfo>> =
            WorkManager.getInstance(context).getWorkInfosByTagFlow("SelbeRixWorker")

        @JvmStatic
        suspend fun onScanStateChanged(
            self: SelbeRixWorker,
            scanState: ScanState,
            scanJob: CompletableDeferred<ListenableWorker.Result>
        ) {
            // Once the deferred is cancelled, later states neither publish progress nor complete
            // it.
            if (scanJob.isCancelled) return

            // Only Progress, ScanError and ScanFinished carry a JSON copy of the state. Any other
            // unlisted state type is reported as Idle with no JSON.
            val (scanStateText, jsonState) = when (scanState) {
                is ScanIdle -> "Idle" to null
                is ScanStarted -> "Started" to null
                is Progress -> "Progress" to ScanState.gson.toJson(scanState)
                is ScanError -> "Error" to ScanState.gson.toJson(scanState)
                is ScanCanceled -> "Canceled" to null
                is InterruptedState -> "Interrupted" to null
                is ScanFinished -> "Finished" to ScanState.gson.toJson(scanState)
                else -> "Idle" to null
            }

            val progressData = workDataOf(
                "scanState" to scanStateText,
                "stateJson" to jsonState
            )

            // Example: with the last publish at 1000 ms, a state at 1200 ms is not published as
            // progress. One at 1300 ms is published and becomes the new reference. A terminal
            // state skipped here still reaches the result data below.
            val currentTime = System.currentTimeMillis()
            self.id.toString()
            // Progress is published at most every 250 ms
            if (currentTime - self.lastProgressTime > 250) {
                self.setProgressAsync(progressData).await()
                self.lastProgressTime = currentTime
                self.id.toString()
            }

            when (scanState) {
                is ScanFinished -> {
                    // Handle successful scan completion
                    self.id.toString()
                    self.tags.toString()
                    // If this is an RTP worker scan and finds something, show notification
                    if (self.tags.contains("AvRtpWorker")) {
                        // A scan with results raises a notification. The toast path runs only when
                        // the input marks a new install and lists at least one package.
                        if (self.selbeRixRepository.hasScanResults()) {
                            self.notificationManager.notifyScanResult(
                                self.appContext.getString(R.string.new_items_detected_via_rtp)
                            )
                        } else {
                            // Если результатов нет и это новая установка, показываем тост
                            val inputData = self.inputData
                            // The map value must be the Boolean true; a missing key or any other
                            // value skips the toast.
                            if (inputData.keyValueMap["isNewInstall"] == true) {
                                val packageNames = inputData.getStringArray("packageNames")
                                if (!packageNames.isNullOrEmpty()) {
                                    try {
                                        val pm = self.appContext.packageManager
                                        // Only the first listed package is named. If it cannot be
                                        // resolved, for example because it is no longer installed,
                                        // the generic safe message is shown instead.
                                        val appInfo = pm.getApplicationInfo(packageNames[0], 0)
                                        val appName = pm.getApplicationLabel(appInfo).toString()
                                        self.notificationManager.showToast(
                                            self.appContext.getString(R.string.app_is_safe, appName)
                                        )
                                    } catch (e: Exception) {
                                        Log.e("SelbeRixWorker", "Error getting app name", e)
                                        self.notificationManager.showToast(
                                            self.appContext.getString(R.string.new_app_is_safe)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    self.progressCheckJob.cancel()
                    // finished_msg, one per scan (this work's id), lets the scan screen count a finished scan once.
                    scanJob.complete(ListenableWorker.Result.success(Data.Builder().putAll(progressData).putString("finished_msg", self.id.toString()).build()))
                }
                is ScanError -> {
                    // Handle error state
                    Log.e("SelbeRixWorker", "Scan error: ${scanState.errMessage}, workerId: ${self.id}")
                    self.progressCheckJob.cancel()
                    // ScanError and ScanCanceled both end the work as failure, with the progress
                    // data as output. complete keeps only the first value, so a later terminal
                    // state changes nothing.
                    scanJob.complete(ListenableWorker.Result.failure(progressData))
                }
                is ScanCanceled -> {
                    // Handle cancellation
                    self.id.toString()
                    self.progressCheckJob.cancel()
                    scanJob.complete(ListenableWorker.Result.failure(progressData))
                }
                else -> {
                    // Other states (Idle, Started, Progress, Interrupted) don't need special handling
                }
            }
        }
    }

    /**
     * Runs on the handler thread. While progress was published within the last 10 s, it reposts
     * itself every 5 s. After a longer silence it acts once and quits its thread, so no further
     * checks follow. Example, with the last publish at 12 s: checks at 15 s and 20 s see 3 s and 8
     * s, and the check at 25 s sees 13 s and ends the loop.
     */
    private inner class RetryTask(
        private val worker: SelbeRixWorker,
        private val handlerThread: HandlerThread,
        private val handler: Handler
    ) : Runnable {
        override fun run() {
            val elapsedSinceLastProgress = System.currentTimeMillis() - worker.lastProgressTime

            if (elapsedSinceLastProgress > 10000) {
                // isStopped is true once WorkManager has stopped this work, which selects
                // onFailure over onRetry.
                if (worker.isStopped) {
                    worker.id.toString()
                    onFailure()
                } else {
                    worker.id.toString()
                    onRetry()
                }
                // No repost is made in this branch, and quitSafely ends the looper after messages
                // already due, so the thread exits.
                handlerThread.quitSafely()
            } else {
                handler.postDelayed(this, 5000)
            }
        }

        private fun onRetry() {
            worker.id.toString()
            // Можно попробовать перезапустить воркер или отменить его
        }

        private fun onFailure() {
            worker.id.toString()
            // Cancels the same shared job that the terminal scan states cancel.
            progressCheckJob.cancel()
            // Можно добавить логику для неудачной задачи
        }
    }

}
