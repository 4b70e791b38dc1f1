/*
 * Takes the store's first data value, copies its map into a new Observer flagged true, and passes
 * it to updatePreferences.
 */
package app.sessionconfig

import app.storage.Observer
import kotlinx.coroutines.flow.first

suspend fun dataSyncJob(
    store: DeleteActionFactory,
) {
    val data = store.dataStore.data
    val preferences = data.first() as Observer
    DeleteActionFactory.updatePreferences(store, Observer(preferences.asMap().toMutableMap(), true))
}
