package app.screen

import app.campaign.writeKey
import app.settings3.ConsentKeys

/** Saves the current timestamp as the last-scan time. */
suspend fun CleanerResultsViewModel.saveScanTime() {
    // Stored as epoch milliseconds; each call overwrites the previous value.
    settingsRepo.dataStore.writeKey(ConsentKeys.scanTimeKey, System.currentTimeMillis())
}
