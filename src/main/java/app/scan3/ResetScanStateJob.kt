/*
 * Zeroes the stored timer and the scan count, re-enables starting, then restarts a scan.
 */
package app.scan3

suspend fun ScanViewModel.resetScanState() {
    avSettingsRepo.setTimerDuration(0L)
    _canStartScan.value = true
    _scanCount.value = 0L
    startScan(true, false)
}
