/*
 * Runs the duplicate-image comparison, building a DuplicateFinder from cached duplicates and
 * settings, counting matches, then on the main dispatcher marking the scan SCANNED and publishing
 * the similar groups. Failures are logged and put scanState back to IdleState; the finally block
 * always reports duration and tears down the jobs.
 */
package app.cleaner

import android.util.Log
import app.continuation2.DuplicateFinder
import cleaner.CleanerStatus
import cleaner.IdleState
import app.preferences.CacheInfo
import app.preferences.AccuracyLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

suspend fun imageComparisonJob(
    scope: CoroutineScope,
    clean: ScanProgressViewModel,
    cacheInfo: CacheInfo?,
    levelPrecision: AccuracyLevel?
) {
    try {
        // endTime marks the comparison start, and both the finally block and elapsedTimeUpdater
        // measure from it.
        clean.endTime = System.currentTimeMillis()
        val appContext = clean.applicationContext
        val cacheMap = clean.duplicates ?: ConcurrentHashMap()
        // Non-null arguments take priority, and null ones fall back to the repository settings.
        val accuracyLevel = levelPrecision ?: clean.settingsRepo.getAggregationMode()
        val cacheInfo = cacheInfo ?: clean.settingsRepo.getResetInterval()
        val levelPrecisionOrDefault = clean.settingsRepo.getPrecisionMode()
        val dupes = DuplicateFinder(appContext, cacheMap, levelPrecisionOrDefault, cacheInfo, accuracyLevel)
        clean.processingSummary = dupes
        scope.coroutineContext
        dupes.compareAndCount()
        withContext(Dispatchers.Main) {
            updateItemStatusJob(clean, CleanerStatus.SCANNED)
        }
        withContext(Dispatchers.Main) {
            similarPicturesPublisher(clean, dupes)
        }
    } catch (e: Exception) {
        Log.e("CleanerViewModel", "Image Comparison Job failed", e)
        clean.scanState.postValue(IdleState)
    } finally {
        // Duration in milliseconds sent as text, for example "4200" for 4.2 s, logged on success
        // and failure alike.
        val valueOf = (System.currentTimeMillis() - clean.endTime).toString()
        clean.analyticsUtil.logEvent("image_comparing_completed", mapOf("comparing_duration" to valueOf))
        clean.scanJob?.cancel()
        clean.completionJob?.cancel()
        clean.duplicatesLiveData.postValue(null)
        ScanProgressViewModel.publishStatus(clean)
    }
}
