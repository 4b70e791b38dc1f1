/*
 * Asks the activity's ad manager to show an interstitial for the request's ad unit, passing
 * OpenSettingsAction(activity, 1) as the second argument. InterstitialCheckJob calls this on the
 * main dispatcher.
 */
package app.startup2

import app.event.ShowFullScreenAdEvent
import ee.evralor.security.MainActivity

class ShowInterstitialJob(
    private val activity: MainActivity,
    private val request: ShowFullScreenAdEvent
) {
    suspend operator fun invoke() {

        val adMgr = activity.adManager

        adMgr.showInterstitialAd(
            request.adUnitId,
            OpenSettingsAction(activity, 1)
        )
    }
}
