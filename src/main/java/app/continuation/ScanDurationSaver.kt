/*
 * Writes the duration given at construction under lastAvPremiumPromotionTime in the repository's
 * AV store when save is called.
 */
package app.continuation

import prefs.keys.PrefKeys

class ScanDurationSaver(
    private val owner: AvSettingsRepository,
    private val duration:Long
)  {
    suspend fun save() {
        owner.store.writeKey(
            owner.dataStore,
            PrefKeys.lastAvPremiumPromotionTime,
            duration
        )
    }
}
