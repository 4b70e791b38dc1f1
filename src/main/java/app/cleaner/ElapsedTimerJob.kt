/*
 * Posts the time elapsed since the view model's startTime once a second, as zero-padded minutes
 * and seconds, until the coroutine is cancelled.
 */
package app.cleaner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.elapsedTimerJob(viewModel: CleanerViewModel) {
    while (isActive) {
        val elapsed = System.currentTimeMillis() - viewModel.startTime
        // Minutes do not wrap: 3,725,000 ms gives 5 seconds and 62 minutes, posted as "62" and
        // "05".
        val seconds = (elapsed / 1000) % 60
        val minutes = (elapsed / 1000) / 60
        val minutesText = minutes.toString().padStart(2, '0')
        val secondsText = seconds.toString().padStart(2, '0')
        withContext(Dispatchers.Main) {
            viewModel.discoveredFiles.postValue(Pair(minutesText, secondsText))
        }
        delay(1000)
    }
}
