/*
 * Waits one second, then requests the AV_SCAN rewarded ad through requestAd with no native size.
 */
package app.scan3

import app.ads.AdManager
import app.ads.AdPurpose
import com.google.android.gms.ads.AdFormat
import ee.evralor.security.R
import kotlinx.coroutines.delay

suspend fun AdManager.rewardAdDelay() {
    delay(1_000)
    requestAd(
        R.string.ad_reward_to_av_scan,
        AdPurpose.AV_SCAN,
        AdFormat.REWARDED,
        null,
    )
}
