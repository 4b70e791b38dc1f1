package app.scan3

import kotlinx.coroutines.delay

/**
 * Counts down the scan cooldown timer in 1-second steps and re-enables scanning.
 */
suspend fun ScanCooldownTimer(durationMillis: Long, viewModel: ScanViewModel) {
    viewModel.scanCount.value = durationMillis
    // Ticks in 1000 ms steps; 2500 goes 1500, 500, then -500 and stops.
    while (viewModel.scanCount.value > 0) {
        delay(1000)
        viewModel.scanCount.value = viewModel.scanCount.value - 1000
    }
    // Zero or negative durations enable scanning at once.
    viewModel.canStartScan.value = true
}
