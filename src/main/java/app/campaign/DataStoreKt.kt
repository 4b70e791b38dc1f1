/*
 * Small helpers that expose single preference keys as flows and write them. Every read flow sends
 * DataStore read errors to StoredSessionReader.onPreferencesReadError and runs its upstream on the
 * IO dispatcher.
 */
package app.campaign

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.startup3.StoredSessionReader
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * flowOn moves the DataStore reads and the catch onto IO, while collectors still receive values in
 * their own context.
 */
internal fun <T> observeKey(dataStore: DataStore<Preferences>, key: Preferences.Key<T>): Flow<T?> {
    val data: Flow<Preferences> = dataStore.data
    return (DualFlowCollector(data.catch { StoredSessionReader.onPreferencesReadError(this, it) }, key, 0) as Flow<T?>)
        .flowOn(Dispatchers.IO)
}

internal fun <T> observeKeyWithDefault(dataStore: DataStore<Preferences>, key: Preferences.Key<T>, default: Serializable): Flow<T> {
    val data: Flow<Preferences> = dataStore.data
    // When the key is absent the flow yields default, which is cast to T, so callers must pass a
    // default of the key's type.
    return data.catch { StoredSessionReader.onPreferencesReadError(this, it) }.map { (it[key] ?: default) as T }
        .flowOn(Dispatchers.IO)
}

internal fun observeKeyAsBool(dataStore: DataStore<Preferences>, key: Preferences.Key<Boolean>): Flow<Boolean> {
    val data: Flow<Preferences> = dataStore.data
    return (DualFlowCollector(data.catch { StoredSessionReader.onPreferencesReadError(this, it) }, key, 1) as Flow<Boolean>)
        .flowOn(Dispatchers.IO)
}

internal suspend fun <T> writeKey(dataStore: DataStore<Preferences>, key: Preferences.Key<T>, value: T) {
    dataStore.edit(KeyWriteBlock(key, value, null))
}

/**
 * Null and empty strings are skipped, which leaves any stored value in place instead of clearing
 * it.
 */
internal suspend fun writeStringIfNotEmpty(dataStore: DataStore<Preferences>, key: Preferences.Key<String>, value: String?) {
    if (!value.isNullOrEmpty()) {
        writeKey(dataStore, key, value)
    }
}
