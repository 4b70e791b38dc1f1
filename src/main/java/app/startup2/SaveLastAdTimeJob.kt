/*
 * Stores the current time in milliseconds under LAST_FULL_SCREEN_AD_TIME, the value
 * InterstitialCheckJob measures the ad delay from.
 */
package app.startup2

import app.settings3.ConsentKeys
import app.campaign.writeKey
import ee.evralor.security.MainActivity

class SaveLastAdTimeJob(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.settingsRepo.dataStore.writeKey(ConsentKeys.LAST_FULL_SCREEN_AD_TIME, System.currentTimeMillis())
    }
}
