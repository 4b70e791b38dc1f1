/*
 * Writes true under the SAVE_STATE key in the settings data store.
 */
package app.cleaner

import app.campaign.writeKey
import app.settings3.ConsentKeys

internal suspend fun saveStateJob(cache: ScanReviewViewModel) {
    cache.settingsRepo.dataStore.writeKey(ConsentKeys.SAVE_STATE, true)
}
