/*
 * Mirrors every list emitted by scanResults into the view model's result holders. If collection
 * throws, the function returns quietly.
 */
package app.scan3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun ScanViewModel.scanLoop() {
    try {
        scanResults.collect { results ->
            val updatedResults = results.toMutableList()
            // Each emission gets its own Main coroutine, so collection does not wait for the
            // update. The coroutine applies the copy taken above.
            viewModelScope.launch(Dispatchers.Main) {
                _latestScanResults.update { updatedResults }
                val scanResults = _latestScanResults.value
                val finalResults = if (updatedResults.isEmpty()) scanResults else updatedResults
                _scanResults.h(finalResults)
            }
        }
    } catch (e: Exception) {
        // Collection failures are ignored.
    }
}
