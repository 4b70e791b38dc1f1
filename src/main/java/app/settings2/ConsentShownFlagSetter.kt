/*
 * Writes true under consentShownKey in the repo's dataStore; this class never clears it.
 */
package app.settings2

import app.campaign.writeKey
import app.settings3.ConsentKeys

class ConsentShownFlagSetter(private val repo: SettingsRepo) {
    // sets consent shown flag
    suspend fun run() {
        repo.dataStore.writeKey(ConsentKeys.consentShownKey, true)
    }
}
