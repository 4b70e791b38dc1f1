package app.settings

import app.settings3.ConsentKeys
import app.campaign.writeKey as setPreference

/** Saves two text values, one after the other, in the preferences. */
class StoreTwoValuesCoroutine(
    val viewModel: SettingsViewModel,
    val firstValue: String,
    val secondValue: String,
) {

    suspend fun run() {
        // These are two separate writes in this order. A failure in the second leaves the first
        // saved.
        setPreference(viewModel.cacheStore.dataStore, ConsentKeys.FIRST_VALUE, firstValue)
        setPreference(viewModel.cacheStore.dataStore, ConsentKeys.SECOND_VALUE, secondValue)
    }
}
