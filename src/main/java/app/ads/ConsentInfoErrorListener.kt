/*
 * Handles the failure callback of a consent-info update started from settings. It logs the error
 * and shows it in a long toast, so the user learns why no consent form appeared.
 */
package app.ads

import android.util.Log
import android.widget.Toast
import app.settings2.DefaultProvider
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import ee.evralor.security.R

/**
 * Settings, manage consent: the consent information could not be updated, so no form can be
 * shown; the user is told why.
 */
internal class ConsentInfoErrorListener(
    private val adManager: AdManager,
    private val consentInformation: ConsentInformation,
    private val adConfig: DefaultProvider,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        Log.e("AdManager", "Error requesting consent info from settings: ${formError.message}")
        // The toast is built on the ad manager's activity, and the string resource receives the
        // form error's message as its format argument.
        Toast.makeText(
            adManager.activity,
            adManager.activity.getString(R.string.error_showing_consent_form, formError.message),
            Toast.LENGTH_LONG
        ).show()
    }
}
