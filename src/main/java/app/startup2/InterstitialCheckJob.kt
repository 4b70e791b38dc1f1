/*
 * Decides whether to show a full-screen ad. Premium users never get one. For everyone else, the ad
 * is shown on the main thread only if no earlier ad time is stored, or if more minutes than remote
 * config's delay_between_full_screen_ads have passed since that time.
 */
package app.startup2

import app.device.AdConfig
import app.event.ShowFullScreenAdEvent
import ee.evralor.security.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.settings3.ConsentKeys
import app.campaign.observeKeyWithDefault

class InterstitialCheckJob(
    private val activity: MainActivity,
    private val request: ShowFullScreenAdEvent
) {
    suspend operator fun invoke() {
        val subscriptionManager = activity.subscriptionManager
        val premiumUser = subscriptionManager.premiumState.value
        if (premiumUser) return


        val settingsRepo = activity.settingsRepo

        // first() reads only the current stored value and stops observing. A default of 0 means no
        // ad has been recorded yet.
        val addDelay2 = settingsRepo.dataStore
            .observeKeyWithDefault(
                key = ConsentKeys.LAST_FULL_SCREEN_AD_TIME,
                defaultValue = 0L
            ).first()

        val adDelay = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("delay_between_full_screen_ads").toInt()
        // Example: with a delay of 3, the threshold is 180000 ms. An ad shown 200000 ms ago lets
        // this one through, while one shown 100000 ms ago blocks it.
        if (addDelay2 == 0L || System.currentTimeMillis() - addDelay2 > adDelay * 60 * 1000) {
            withContext(Dispatchers.Main) {

                ShowInterstitialJob(
                    activity = activity,
                    request = request
                )()
            }
        }
    }
}
