/*
 * Exposes two flows backed by breachDataStore: the consent flag under ConsentKeys.keyUserConsent,
 * which defaults to false, and the string set under ConsentKeys.keyEmails, which defaults to
 * empty. Building the holder launches ConsentSyncCoroutine on Dispatchers.IO with this instance,
 * in a new scope that nothing here keeps or cancels.
 */
package app.settings3

import app.campaign.DataStoreHelper
import app.campaign.observeKeyWithDefault
import app.campaign.breachDataStore
import app.settings2.SettingsMigration
import ee.evralor.security.MainApplication
import androidx.datastore.core.DataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class SettingsStateHolder(context: MainApplication, dataStoreHelper: DataStoreHelper, @JvmField val settingsMigration: SettingsMigration) {

    @JvmField
    val dataStore: DataStore<Preferences> = context.breachDataStore

    @JvmField
    val stateFlow: Flow<Boolean> =
        observeKeyWithDefault(dataStore, ConsentKeys.keyUserConsent, false)

    init {
        // The init block runs after the property initializers above it, so dataStore, stateFlow
        // and settingsMigration are already set when the coroutine starts.
        CoroutineScope(Dispatchers.IO).launch(block = ConsentSyncCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Flow of the value stored under [ConsentKeys.keyEmails].
     */
    fun getValueFlow(): Flow<Set<String>> {
        val key = ConsentKeys.keyEmails
        val defaultValue = emptySet<String>() as java.io.Serializable
        return observeKeyWithDefault(dataStore, key, defaultValue)
    }
}
