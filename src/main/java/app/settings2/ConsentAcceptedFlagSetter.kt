/*
 * Writes true under consentAcceptedKey in the repo's dataStore; this class never clears it.
 */
package app.settings2

import app.campaign.writeKey
import app.settings3.ConsentKeys

class ConsentAcceptedFlagSetter(private val repo: SettingsRepo) {
    // sets consent accepted flag
    suspend fun run() {
        repo.dataStore.writeKey(ConsentKeys.consentAcceptedKey, true)
    }
}
