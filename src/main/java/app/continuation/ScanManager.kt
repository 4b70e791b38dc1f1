package app.continuation

import android.content.pm.PackageManager
import app.analytics.AnalyticsUtil
import app.selberix.SelbeRixDao
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.consent.ConsentActionFactory
import app.scan3.Progress
import com.trustlook.sdk.data.AppInfo
import app.selberix.SelbeRixResultEntity
import com.trustlook.sdk.cloudscan.CloudScanClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlin.math.min

class ScanManager(
    private val database: SelbeRixDao,
    val packageManager: PackageManager,
    val scanner: AnalyticsUtil,
    val cloudScanClient: Deferred<CloudScanClient>
) {
    /**
     * Read once when the manager is built, so later config changes do not affect this instance.
     */
    val timerDuration = FirebaseRemoteConfig.getInstance().getLong("av_scan_timer_duration")
    /** The apps (results with an app name) counted in this scan; the progress loop moves toward it. */
    var appsScanned = 0
    /** The files (results without an app name) counted in this scan; the progress loop moves toward it. */
    var filesScanned = 0
    var processedCount = 0
    var startTime = 0L
    val scanResults = mutableListOf<AppInfo>()

    /** Reports simulated progress until the counts are reached or the scan timer runs out. */
    suspend fun progressLoop(onProgress: (Progress) -> Unit) = runProgressLoop(onProgress)

    fun clearScanResults() {
        database.clearAll()
    }

    suspend fun hasScanResults(): Boolean =
        database.countHighScoreResults() > 0

    fun observeScanResults(): Flow<List<SelbeRixResultEntity>> =
        database.observeAllResults().flowOn(Dispatchers.IO)

    // Moves the reported counts toward the real ones in even steps until they are
    // reached or the scan timer runs out.
    private suspend fun runProgressLoop(onProgress: (Progress) -> Unit) {
        // The timer is split into about 60 ticks; this value is both the tick length in ms and the
        // divisor below. For example, 60000 gives 1000 ms per tick.
        val stepsPerUpdate = timerDuration / 60

        var simulatedApps = 0
        var simulatedFiles = 0
        var simulatedProcessed = 0

        // Stops once both reported counts reach the real ones and at least one real count is
        // nonzero, or when the timer runs out. With both counts zero it only stops on timeout. The
        // processed count is not checked here.
        while (!(simulatedApps >= appsScanned && simulatedFiles >= filesScanned &&
                (filesScanned != 0 || appsScanned != 0)) &&
            System.currentTimeMillis() - startTime < timerDuration
        ) {
            val timeElapsed = System.currentTimeMillis() - startTime
            val remainingTime = timerDuration - timeElapsed
            // The floor of 1 keeps the division below nonzero once less than one tick remains or
            // the time has passed.
            val remainingSteps = (remainingTime / stepsPerUpdate).toInt().coerceAtLeast(1)

            // Integer division gives a step of 0 while the gap is smaller than the steps left.
            // With 30 files and 60 steps left, the count stays put until later ticks.
            val appsStep = (appsScanned - simulatedApps) / remainingSteps
            val filesStep = (filesScanned - simulatedFiles) / remainingSteps
            val processedStep = (processedCount - simulatedProcessed) / remainingSteps

            simulatedApps = min(simulatedApps + appsStep, appsScanned)
            simulatedFiles = min(simulatedFiles + filesStep, filesScanned)
            simulatedProcessed = min(simulatedProcessed + processedStep, processedCount)

            onProgress(
                Progress(
                    simulatedProcessed,
                    processedCount,
                    null,
                    simulatedApps,
                    simulatedFiles,
                )
            )
            delay(stepsPerUpdate)
        }
    }

    suspend fun scanAppList(files: List<AppInfo>) {
        val mapped = files.map { ConsentActionFactory.fromAppInfo(it, packageManager) }

        // Counts only returned ids other than -1.
        val insertedCount = database.insertAll(mapped).count { it != -1L }

        mapped.map { it.filePath }.toString()
    }
}
