package app.continuation

import android.os.Bundle
import android.util.Log
import app.scan3.ScanCanceled
import app.scan3.InterruptedState
import app.scan3.Progress
import app.scan3.ScanError
import app.scan3.ScanFinished
import app.scan3.ScanState
import app.scan3.ScanStarted
import com.trustlook.sdk.cloudscan.CloudScanListener
import com.trustlook.sdk.data.AppInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implementation of CloudScanListener for receiving scan results.
 */
class CloudScanCallback(
  private val repository: ScanManager,
  private val session: ProducerScope<ScanState>,
  private val scanType: String,
  private val apiCallCount: Int,
  private val isPrefetch: Boolean,
  private val scope: CoroutineScope,
  private val completion: CompletableDeferred<Unit>,
) : CloudScanListener() {

  /**
   * Counters are reset before StartedState is sent, so each scan counts from zero.
   */
  override fun onScanStarted() {
    repository.appsScanned = 0
    repository.filesScanned = 0
    repository.processedCount = 0
    session.trySend(ScanStarted)
    // Record initial stats
    repository.scanner.logEvent(
        "api_calls_used",
        mapOf("scan_type" to scanType, "api_calls" to apiCallCount.toString()),
    )
    repository.scanner.logEvent("av_scan_started", mapOf("scan_type" to scanType))
    if (isPrefetch) {
      // For prefetch, progress comes from this loop rather than from per-item events, which are
      // not forwarded.
      scope.launch(Dispatchers.IO) {
        repository.progressLoop { state -> session.trySend(state) }
      }
    }
  }

  override fun onScanProgress(
    index: Int,
    total: Int,
    result: AppInfo,
  ) {
    if (result.packageName == null) result.apkPath

    repository.processedCount = total

    // A result with an app name counts toward appsScanned. One without counts toward filesScanned.
    if (result.appName != null) {
      repository.appsScanned++
    } else {
      repository.filesScanned++
    }

    if (!isPrefetch) {
      session.trySend(Progress(index, total, result, repository.appsScanned, repository.filesScanned))
    }
  }

  override fun onScanFinished(results: List<AppInfo>?) {
    // Sends the error, completes the deferred and closes the session before returning.
    if (results == null) {
      Log.e("SelbeRixRepository", "Scan finished with null results")
      session.trySend(ScanError(-1, "Scan finished with null results"))
      completion.complete(Unit)
      session.close()
      return
    }

    results.size

    // The work runs on IO, so this callback returns without waiting for the delay or the list
    // work.
    scope.launch(Dispatchers.IO) {
      val totalTime = System.currentTimeMillis() - repository.startTime
      if (isPrefetch) {
        val timerDuration = repository.timerDuration
        // Keeps a prefetch scan running for at least the timer duration
        if (totalTime < timerDuration) {
          // For example, with a 10000 ms timer and 4000 ms elapsed, this waits another 6000 ms.
          delay(timerDuration - totalTime)
        }
      }
      repository.scanner.firebaseAnalytics.logEvent("av_token_usage", Bundle().apply {
        putInt("token_count", apiCallCount)
      })
      val scanResults = repository.scanResults
      scanResults.clear()
      // Only scores above 5 are kept, so a score of exactly 5 is dropped.
      scanResults.addAll(results.filter { it.score > 5 })

      // The list is processed before ScanFinished goes out, and both before the session closes.
      repository.scanAppList(scanResults)
      session.trySend(ScanFinished(repository.appsScanned, repository.filesScanned))

      // Completed before close, so the await after awaitClose in SelbeRixCoroutine does not suspend.
      completion.complete(Unit)
      repository.scanner.logEvent("av_scan_finished", mapOf("scan_type" to scanType))
      session.close()
    }
  }

  /**
   * Each terminal callback completes the deferred and then closes the session, which ends
   * awaitClose in SelbeRixCoroutine.
   */
  override fun onScanInterrupt() {
    session.trySend(InterruptedState.INSTANCE)
    completion.complete(Unit)
    repository.scanner.logEvent("av_scan_interrupted", mapOf("scan_type" to scanType))
    session.close()
  }

  override fun onScanCanceled() {
    session.trySend(ScanCanceled)
    completion.complete(Unit)
    repository.scanner.logEvent("av_scan_canceled", mapOf("scan_type" to scanType))
    session.close()
  }

  override fun onScanError(
    errCode: Int,
    errMsg: String,
  ) {
    Log.e("SelbeRixRepository", "Scan error: $errCode, Message: $errMsg")
    repository.scanner.logEvent("av_scan_error",
        mapOf(
            "scan_type" to scanType,
            "scan_error" to "$errCode: $errMsg",
        ),
    )
    session.trySend(ScanError(errCode, errMsg))
    completion.complete(Unit)
    session.close()
  }
}
