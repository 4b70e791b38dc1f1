/*
 * Shows a fullscreen ad only when enough time has passed since the last one, then records the new
 * time. The last time is read from the settings store and the minimum gap in minutes from Remote
 * Config.
 */
package app.cleaner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.prefs.keys.PreferenceKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.campaign.observeKeyWithDefault
import app.campaign.writeKey

internal class ShowAdCoroutine(
    val viewModel: ScanProgressViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A stored value of 0 means no ad was recorded yet, so the time check is skipped.
        val lastTime = (observeKeyWithDefault(
            viewModel.settingsRepo.dataStore,
            PreferenceKeys.LAST_FULLSCREEN_AD_TIME,
            0L
        ).first() as Number).toLong()

        // The gap is in minutes and multiplied by 60000 below; with 5 minutes, an ad last shown
        // 240000 ms ago is skipped and one shown 300001 ms ago is emitted.
        val delayAdsMinutes = FirebaseRemoteConfig.getInstance().getLong("delay_between_full_screen_ads").toInt()

        // Skip the ad while the configured pause since the last one has not passed yet.
        if (lastTime != 0L && System.currentTimeMillis() - lastTime <= delayAdsMinutes * 60000) {
            return
        }
        // The new time is written only after the event has been emitted.
        viewModel.adEvents.emit(ShowFullscreenAd)
        writeKey(
            viewModel.settingsRepo.dataStore,
            PreferenceKeys.LAST_FULLSCREEN_AD_TIME,
            System.currentTimeMillis()
        )
    }
}
