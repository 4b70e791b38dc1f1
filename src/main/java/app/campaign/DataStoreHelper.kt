/*
 * Gives injectable access to the top-level DataStore read and write functions in three forms: a
 * class whose methods forward to them, extension versions that take the store as receiver, and
 * Context properties that name each preference store. Every path ends in the same top-level
 * functions, so reading or writing through the helper, an extension or a direct call behaves the
 * same.
 */
package app.campaign

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.io.Serializable
import kotlinx.coroutines.flow.Flow

/**
 * The injected handle on the DataStore functions of DataStoreKt.kt; repositories pass it the store
 * they own.
 */
class DataStoreHelper {
    /**
     * The call is fully qualified so it reaches the top-level function of the same name rather
     * than this method, which would call itself.
     */
    fun <T> observeKey(dataStore: DataStore<Preferences>, key: Preferences.Key<T>): Flow<T?> =
        app.campaign.observeKey(dataStore, key)

    /**
     * The default is typed Serializable rather than T, so nothing at this point ties it to the
     * key's type.
     */
    fun <T> observeKeyWithDefault(dataStore: DataStore<Preferences>, key: Preferences.Key<T>, defaultValue: Serializable): Flow<T> =
        app.campaign.observeKeyWithDefault(dataStore, key, defaultValue)

    /**
     * The call is qualified for the same reason as observeKey; the write is complete when this
     * suspend call returns.
     */
    suspend fun <T> writeKey(dataStore: DataStore<Preferences>, key: Preferences.Key<T>, value: T): Unit =
        app.campaign.writeKey(dataStore, key, value)

    /**
     * Only forwards to the top-level function; any handling of null or empty values happens there.
     */
    suspend fun writeStringIfNotEmpty(dataStore: DataStore<Preferences>, key: Preferences.Key<String>, value: String?): Unit =
        app.campaign.writeStringIfNotEmpty(dataStore, key, value)
}

/** The graph provides the helper under this name. */
typealias DataStoreManager = DataStoreHelper

// The same functions called on the store itself.
internal fun <T> DataStore<Preferences>.observeKey(key: Preferences.Key<T>): Flow<T?> = observeKey(this, key)

/**
 * This and readPreference below call the same function with the same arguments, so either name
 * gives the same flow.
 */
internal fun <T> DataStore<Preferences>.observeKeyWithDefault(key: Preferences.Key<T>, defaultValue: Serializable): Flow<T> =
    observeKeyWithDefault(this, key, defaultValue)

/** Same as observeKeyWithDefault. */
internal fun <T> DataStore<Preferences>.readPreference(key: Preferences.Key<T>, defaultValue: Serializable): Flow<T> =
    observeKeyWithDefault(this, key, defaultValue)

internal suspend fun <T> DataStore<Preferences>.writeKey(key: Preferences.Key<T>, value: T): Unit =
    app.campaign.writeKey(this, key, value)

// Each store by the name its users give it; all come from the delegates in AppDataStores.
val Context.appDataStore2: DataStore<Preferences> get() = AppDataStores.getAppDataStore2(this)
/**
 * Each property calls its AppDataStores getter on every access rather than caching a store here.
 */
val Context.avDataStore2: DataStore<Preferences> get() = AppDataStores.getAvDataStore2(this)
val Context.privacyDataStore: DataStore<Preferences> get() = AppDataStores.getPrivacyDataStore2(this)
/**
 * privacyDataStore and privacyDataStore2 call the same getter, so they are one store under two
 * names. messagingDataStore and messagingStore below pair up the same way.
 */
val Context.privacyDataStore2: DataStore<Preferences> get() = AppDataStores.getPrivacyDataStore2(this)
val Context.breachDataStore: DataStore<Preferences> get() = AppDataStores.getBreachDataStore2(this)
val Context.messagingDataStore: DataStore<Preferences> get() = AppDataStores.getMessagingDataStore2(this)
val Context.messagingStore: DataStore<Preferences> get() = AppDataStores.getMessagingDataStore2(this)
val Context.securityAuditDataStore: DataStore<Preferences> get() = AppDataStores.getSecurityAuditDataStore2(this)
