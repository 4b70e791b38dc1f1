package app.settings

import app.preferences.AccuracyLevel
import app.settings3.ConsentKeys
import app.campaign.writeKey as setPreference

/** Saves the name of the chosen [AccuracyLevel] in the preferences. */
class StoreTypeCoroutine(
    val viewModel: SettingsViewModel,
    val accuracyLevel: AccuracyLevel,
) {

    suspend fun run() {
        val store = viewModel.cacheStore
        // The constant's name is stored, so renaming an AccuracyLevel constant changes the saved
        // value.
        setPreference(store.dataStore, ConsentKeys.ACCURACY_LEVEL, accuracyLevel.name)
    }
}
