/*
 * Holds the messaging dataStore and the FCM key names, starts migrateMessagingToken on an IO
 * coroutine at construction, and reads the token once through readToken; the setter classes reach
 * dataStore and tokenSentKey from here.
 */
package app.settings2

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.campaign.DataStoreManager
import app.campaign.messagingStore
import app.campaign.observeKey
import ee.evralor.security.MainApplication
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FcmTokenStore(context: MainApplication, dataStoreManager: DataStoreManager, private val syncer: SettingsMigration) {
    private val scope = CoroutineScope(Dispatchers.IO)
    val dataStore = context.messagingStore

    init {
        // This runs on the IO scope, so construction returns at once and does not wait for the
        // migration.
        scope.launch {
            Objects.toString(dataStore)
            syncer.migrateMessagingToken()
        }
    }

    suspend fun readToken() = dataStore.observeKey(tokenKey).first()

    companion object {
        val tokenKey = stringPreferencesKey("fcm_token")
        val tokenSentKey = booleanPreferencesKey("fcm_token_sent")
        val migratedKey = booleanPreferencesKey("migrated")
    }
}
