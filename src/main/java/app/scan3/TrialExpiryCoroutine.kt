/*
 * Reads the last free-scan timestamp, defaulting to 0, and blocks scan start while less than
 * 43,200,000 ms have passed. During that time it runs ScanCooldownTimer for the remainder on the
 * IO dispatcher.
 */
package app.scan3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.campaign.observeKeyWithDefault
import prefs.keys.PrefKeys

suspend fun trialExpiryCoroutine(viewModel: ScanViewModel) {
    @Suppress("UNCHECKED_CAST")
    val lastFreeScanTime = observeKeyWithDefault(viewModel.avSettingsRepo.dataStore, PrefKeys.lastFreeScanTimestamp, 0L).first() as Long
    val timeSinceLastFreeScan = System.currentTimeMillis() - lastFreeScanTime
    // Example: 1,000,000 ms since the last free scan gives a 42,200,000 ms cooldown.
    if (timeSinceLastFreeScan < 43_200_000L) {
        viewModel.canStartScan.value = false
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ScanCooldownTimer(43_200_000L - timeSinceLastFreeScan, viewModel)
        }
    } else {
        viewModel.canStartScan.value = true
    }
}
