/*
 * Runs once the consent information has been refreshed from settings. It opens the User Messaging
 * Platform privacy options form and passes the same manager, consent information and config on to
 * the form's close callback.
 */
package app.ads

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import app.settings2.DefaultProvider

/**
 * Settings, manage consent: the consent information is up to date, so the privacy options form is
 * shown; ConsentFormCallback takes over once it is closed.
 */
internal class PrivacyOptionsLoader(
    private val adManager: AdManager,
    private val consentInformation: ConsentInformation,
    private val adConfig: DefaultProvider,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        // The form needs an activity to show on, which is why the ad manager's activity is passed.
        UserMessagingPlatform.showPrivacyOptionsForm(
            adManager.activity,
            ConsentFormCallback(adManager, consentInformation, adConfig),
        )
    }
}
