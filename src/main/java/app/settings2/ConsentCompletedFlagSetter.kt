/*
 * Writes true under consentCompletedKey in the repo's dataStore; this class never clears it.
 */
package app.settings2

import app.campaign.writeKey
import app.settings3.ConsentKeys

class ConsentCompletedFlagSetter(private val repo: SettingsRepo) {
    // sets consent completed flag
    suspend fun run() {
        repo.dataStore.writeKey(ConsentKeys.consentCompletedKey, true)
    }
}
