/*
 * Clears progress, records the start time, starts the timer, enqueues COMPREHENSIVE scan work,
 * stores the start time, then starts observing.
 */
package app.scan3

suspend fun ScanViewModel.startupScan() {
    _progressValue.postValue(null)
    scanStartTime = System.currentTimeMillis()
    ScanViewModel.run { startTimer() }
    ScanViewModel.enqueueScanWork(this, ScanMode.COMPREHENSIVE)
    avSettingsRepo.setTimerDuration(scanStartTime)
    startObserving()
}
