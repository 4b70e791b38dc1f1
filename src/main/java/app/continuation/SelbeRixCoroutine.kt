package app.continuation

import app.scan3.ScanState
import com.trustlook.sdk.cloudscan.CloudScanClient
import com.trustlook.sdk.cloudscan.CloudScanListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Core scan execution logic.
 * Hands the scanner and a [CloudScanCallback] to [action].
 * Uses a completion and a callback approach:
 * 1. The scan starts
 * 2. [CloudScanCallback] handles results
 * 3. The callback completes the scan and closes [session]
 * 4. Then execution resumes here
 */
suspend fun SelbeRixCoroutine(
  session: ProducerScope<ScanState>,
  repository: ScanManager,
  scanType: String,
  action: (CloudScanListener, CloudScanClient) -> Unit,
  apiCallCount: Int,
  isPrefetch: Boolean,
  scope: CoroutineScope,
) {
  val scanner = repository.cloudScanClient.await()

  val completion = CompletableDeferred<Unit>()

  // Set before the scan starts, so the prefetch minimum duration counts from here.
  repository.startTime = System.currentTimeMillis()

  action(CloudScanCallback(repository, session, scanType, apiCallCount, isPrefetch, scope, completion), scanner)

  // Suspends until the session closes. If the collector cancels or closes first, the scan is
  // cancelled.
  session.awaitClose { scanner.cancelScan() }

  // Terminal callbacks complete this before closing the session, so this normally returns at once.
  completion.await()
}
