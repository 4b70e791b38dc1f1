/*
 * Sets the FLAG consent key to false in the activity's settings data store.
 */
package app.startup2

import app.settings3.ConsentKeys
import app.campaign.writeKey
import ee.evralor.security.MainActivity

class ResetFlagJob(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.settingsRepo.dataStore.writeKey(ConsentKeys.FLAG, false)
    }
}
