/*
 * Prepares and runs ad initialization for MainActivity. It marks two startup milestones, may apply
 * analytics consent from stored settings, and then runs AdsInitializer in the activity's coroutine
 * context.
 */
package app.startup2

import app.campaign.observeKeyWithDefault
import ee.evralor.security.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.settings3.ConsentKeys

class AdsInitCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        activity.startupTracker.mark("ads_init_background_start")

        val settingsRepo = activity.settingsRepo
        val isConsentGiven = settingsRepo.dataStore.observeKeyWithDefault(
            ConsentKeys.ADS_INIT_FLAG, true
        ).first()

        // When the flag reads false (true is passed as its default), consent is applied from
        // getAdsEnabled() before the initializer runs.
        if (!isConsentGiven) {
            val isBackgroundEnabled = settingsRepo.getAdsEnabled()
            settingsRepo.applyAnalyticsConsent(
                isBackgroundEnabled, "MainActivity - ads_init_background_start"
            )
        }

        activity.startupTracker.mark("ads_init_start")
        withContext(activity.coroutineContext) {
            (AdsInitializer(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
