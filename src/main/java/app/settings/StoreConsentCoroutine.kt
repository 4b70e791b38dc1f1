package app.settings

import app.preferences.CacheInfo
import app.settings3.ConsentKeys
import app.campaign.writeKey as setPreference

/** Saves the name of the chosen [CacheInfo] in the preferences. */
class StoreConsentCoroutine(
    val viewModel: SettingsViewModel,
    val cacheInfo: CacheInfo,
) {

    suspend fun run() {
        val store = viewModel.cacheStore
        // The constant's name is stored, so renaming a CacheInfo constant changes the saved value.
        setPreference(store.dataStore, ConsentKeys.CACHE_INFO, cacheInfo.name)
    }
}
