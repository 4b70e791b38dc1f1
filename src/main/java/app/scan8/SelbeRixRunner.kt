/*
 * Reads the scan type, selected package names and folder path from the worker's input data. It
 * starts the scan matching the type's ordinal by collecting a callbackFlow of a ScanJobState with
 * a ScanStepRunner, and returns a WorkManager Result. The CompletableDeferred result is shared
 * with that ScanStepRunner and is the single exit value: the method waits on it, and whichever
 * call completes it first decides the outcome. Missing package or folder input and ordinary
 * exceptions lead to failure, and cancellation leads to retry.
 */
package app.scan8

import android.util.Log
import ee.evralor.security.features.av.workers.SelbeRixWorker
import androidx.work.ListenableWorker
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.callbackFlow
import app.continuation.FolderScanAction
import app.continuation.PackageScanAction
import scanning.ScanJobState
import app.continuation.ScanType
import java.util.concurrent.CancellationException

class SelbeRixRunner(private val worker: SelbeRixWorker) {

    suspend fun runScan(): Any? {
        val result = CompletableDeferred<androidx.work.ListenableWorker.Result>()
        try {
            // Each of these lookups yields null when its key is absent from the input data.
            val scanTypeStr = worker.inputData.getString("scanType")
            val userSelectedApps = worker.inputData.getStringArray("packageNames")
            val userSelectedAppList = userSelectedApps?.toList()
            val folderPath = worker.inputData.getString("folderPath")
            // A null type becomes an empty name, which matches no enum constant, so valueOf throws
            // and the catch below returns failure.
            val scanType = ScanType.valueOf(scanTypeStr ?: "")
            val repo = worker.selbeRixRepository
            val scope = worker.scope
            // Package and folder scans need their input; without it nothing is scanned.
            val scanned = when (scanType.ordinal) {
                // The last ScanStepRunner argument equals the branch's ordinal, from 0 here
                // through 3 for the folder scan.
                0 -> {
                    callbackFlow(ScanJobState(repo, "quick", { listener, client -> client.startQuickScan(listener) }, 1, true, scope, null)).collect(
                        ScanStepRunner(
                            worker,
                            result,
                            0
                        )
                    )
                    true
                }

                1 -> {
                    callbackFlow(
                        ScanJobState(
                            repo,
                            "comprehensive",
                            { listener, client -> client.startComprehensiveScan(listener) },
                            2,
                            true,
                            scope,
                            null
                        )
                    ).collect(ScanStepRunner(worker, result, 1))
                    true
                }

                2 -> {
                    // An empty array still passes this check; only an absent packageNames key
                    // skips the scan.
                    if (userSelectedAppList != null) {
                        callbackFlow(
                            ScanJobState(
                                repo,
                                "package",
                                PackageScanAction(
                                    userSelectedAppList,
                                    repo
                                ),
                                1,
                                false,
                                scope,
                                null
                            )
                        )
                            .collect(ScanStepRunner(worker, result, 2))
                        true
                    } else {
                        false
                    }
                }

                3 -> {
                    if (folderPath != null) {
                        callbackFlow(
                            ScanJobState(
                                repo,
                                "folder",
                                FolderScanAction(folderPath),
                                1,
                                false,
                                scope,
                                null
                            )
                        )
                            .collect(ScanStepRunner(worker, result, 3))
                        true
                    } else {
                        false
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
            // join runs only when a branch actually started a scan. Missing package or folder input
            // skips it.
            if (scanned) {
                // Nothing in this method completes result on this path, so join waits for the
                // ScanStepRunner that received it.
                result.join()
            } else {
                result.complete(ListenableWorker.Result.failure())
            }
        } catch (e: Exception) {
            Log.e("SelbeRixWorker", "Scan failed", e)
            // On the JVM, coroutine cancellation throws this same class, so cancellation maps to
            // retry and any other exception maps to failure.
            if (e is CancellationException) {
                // complete has no effect if result was already completed, so an outcome set
                // earlier is kept.
                result.complete(ListenableWorker.Result.retry())
            } else {
                result.complete(ListenableWorker.Result.failure())
            }
        }
        // Every path, including the caught ones, returns through await.
        return result.await()
    }
}
