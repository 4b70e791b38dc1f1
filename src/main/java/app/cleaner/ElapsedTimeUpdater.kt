/*
 * Once a second while the scope is active, formats the time since clean.endTime as zero-padded
 * minutes and seconds and posts them on the main dispatcher.
 */
package app.cleaner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun elapsedTimeUpdater(
    scope: CoroutineScope,
    clean: ScanProgressViewModel
) {
    while (scope.isActive) {
        // Whole seconds: 125000 ms gives 125, so "02" and "05"; minutes do not wrap at 60.
        val i = (System.currentTimeMillis() - clean.endTime) / 1000L
        val valueOf = i / 60L
        val minutes = valueOf.toString().padStart(2, '0')
        val seconds = (i % 60L).toString().padStart(2, '0')
        withContext(Dispatchers.Main) {
            postKeyValueJob(
                clean,
                minutes,
                seconds
            )
        }
        delay(1000L)
    }
}
