package app.screen

import app.campaign.writeKey
import prefs.ConsentKeys

/** Saves the current timestamp as the last-scan time. */
suspend fun CleanerResultsViewModel.saveScanTime() {
    // Stored as epoch milliseconds; each call overwrites the previous value.
    settingsRepo.dataStore.writeKey(ConsentKeys.scanTimeKey, System.currentTimeMillis())
}
