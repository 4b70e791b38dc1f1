/*
 * Adds one to the repository's avPremiumPromotionCount, reading it through getScanCount, so an
 * absent count is written as 1.
 */
package app.continuation

import prefs.keys.PrefKeys

class ScanCountUpdater(private val owner: AvSettingsRepository) {
    suspend fun update() {
        owner.store.writeKey(
                owner.dataStore,
                PrefKeys.avPremiumPromotionCount,
                owner.getScanCount() + 1
            )
    }
}
