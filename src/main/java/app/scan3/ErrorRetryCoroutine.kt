/*
 * After a scan error, waits out the rest of a 5000 ms window, then reruns the scan loop as forced.
 */
package app.scan3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun errorRetryCoroutine(timeElapsed: Long, viewModel: ScanViewModel) {
    delay((5000L - timeElapsed))
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        scanLoopCoroutine(viewModel, forced = true)
    }
}
