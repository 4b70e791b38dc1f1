/*
 * Combines the Google UMP consent state with the stored personalised-ads choice and passes the
 * result to GdprConsentCoroutine on the given scope.
 */
package app.campaign

import app.analytics.AnalyticsUtil
import app.settings2.SettingsRepo
import app.settings2.SettingsStore
import com.google.android.ump.UserMessagingPlatform
import ee.evralor.security.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The ad consent the user gave, and where it goes: the UMP consent information, the personalised
 * ads choice of the privacy settings, and the ad networks GdprConsentCoroutine informs.
 */
class AdConfig(
    @JvmField
    val analytics: AnalyticsUtil,
    private val settingsRepo: SettingsRepo,
    private val privacySettingsRepo: SettingsStore,
    private val application: MainApplication,
    private val scope: CoroutineScope,
) {
    /**
     * Because this is a getter, UMP's consent information is fetched on every use rather than held
     * in a field.
     */
    private val consentInformation get() = UserMessagingPlatform.getConsentInformation(application)

    /**
     * Forgets the consent given through the form, so the next consent flow asks again.
     */
    fun reset() {
        consentInformation.reset()
    }

    /**
     * The personalised ads choice stored before any form; null when the user never made one.
     */
    suspend fun initialConsent(): Boolean? = privacySettingsRepo.flagFlow.first()

    /**
     * Re-reads the consent after the form was closed and hands it to InMobi and Facebook. Ads may
     * be requested once UMP allows it; personalised ads follow the stored choice, else that.
     */
    fun refresh() {
        // This is read on the calling thread before the launch, so the coroutine uses the value as
        // it was at the time of the call.
        val canRequestAds = consentInformation.canRequestAds()
        scope.launch {
            // A stored choice wins over UMP. A stored false with canRequestAds true gives
            // non-personalised ads, and no stored choice with canRequestAds true gives
            // personalised ads.
            val personalised = initialConsent() ?: canRequestAds
            (GdprConsentCoroutine(this@AdConfig, canRequestAds, personalised, null)
                as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
