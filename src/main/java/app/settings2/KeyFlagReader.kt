/*
 * Reads one boolean flag named at runtime: first() takes a single value, with false passed as the
 * default.
 */
package app.settings2

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.campaign.observeKeyWithDefault
import kotlinx.coroutines.flow.first

class KeyFlagReader(private val repo: SettingsRepo, private val key: String) {
    // reads flag value by key
    suspend fun run() = repo.dataStore.observeKeyWithDefault(booleanPreferencesKey(key), false).first()
}
