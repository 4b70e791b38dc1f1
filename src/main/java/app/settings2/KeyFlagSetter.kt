/*
 * Writes true under a boolean key built from the given string, the same form KeyFlagReader reads.
 */
package app.settings2

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.campaign.writeKey

class KeyFlagSetter(private val repo: SettingsRepo, private val key: String) {
    // sets key flag value
    suspend fun run() {
        repo.dataStore.writeKey(booleanPreferencesKey(key), true)
    }
}
