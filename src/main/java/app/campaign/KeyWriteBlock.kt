/*
 * Holds one key and value, and when the edit runs it, writes them into the preferences being
 * edited.
 */
package app.campaign

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * The edit block of writeKey: stores value under key. The continuation argument is unused.
 */
class KeyWriteBlock<T>(
    private val key: Preferences.Key<T>,
    private val value: T,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Any earlier value under the same key is replaced.
        preferences[key] = value
    }
}
