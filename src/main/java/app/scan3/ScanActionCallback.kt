package app.scan3

import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanActionCallback(
    private val owner: ScanViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 starts a scan on the IO dispatcher. Any other value cancels the "SelbeRixWorker"
        // work, resets the selected type, stops the timer and clears the start time.
        when (kind) {
            0 ->
                owner.viewModelScope.launch(Dispatchers.IO) {
                    (app.scan3.ScanStartCoroutine(owner, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
                }

            else -> {
                val wm =
                    WorkManager.getInstance(owner.mainApplication)
                wm.cancelAllWorkByTag("SelbeRixWorker")
                owner._selectedScanType.value =
                    ScanIdle
                owner.stopTimer()
                owner.scanStartTime = 0L
            }
        }
    }
}
