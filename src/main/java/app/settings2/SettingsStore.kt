/*
 * Wraps the privacy dataStore: exposes flows for the terms version and the personalized-ads
 * setting, and writes that setting.
 */
package app.settings2

import app.campaign.DataStoreManager
import app.campaign.observeKey
import app.campaign.observeKeyWithDefault
import app.campaign.privacyDataStore
import app.campaign.writeKey
import ee.evralor.security.MainApplication

class SettingsStore(context: MainApplication, dataStoreManager: DataStoreManager) {
    val dataStore = context.privacyDataStore
    /**
     * 0 is passed as the default when observing tosVersionKey.
     */
    val intFlow = dataStore.observeKeyWithDefault(SettingsKeys.tosVersionKey, 0)
    val flagFlow = dataStore.observeKey(SettingsKeys.personalizedAdsKey)

    suspend fun setFlag(value: Boolean) {
        dataStore.writeKey(SettingsKeys.personalizedAdsKey, value)
    }
}
