/*
 * Handles dismissal of the consent form: an error is logged and shown as a long toast, then
 * AdManager's consent state is refreshed whatever the outcome, and test device hashes go into the
 * global MobileAds request configuration only if consent now permits ad requests.
 */
package app.ads

import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentInformation
import ee.evralor.security.R
import com.google.android.ump.FormError
import app.settings2.DefaultProvider
import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener

internal class ConsentFormCallback(
    private val adManager: AdManager,
    private val consentInformation: ConsentInformation?,
    adConfig: DefaultProvider
) : OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            val errorDescription = formError.message
            Log.e("AdManager", "Error displaying the consent form from settings: $errorDescription")
            Toast.makeText(
                adManager.activity,
                adManager.activity.getString(R.string.error_showing_consent_form, errorDescription),
                Toast.LENGTH_LONG
            ).show()
        }

        adManager.consentState.refresh()

        // consentInformation must be non-null here, or the !! throws NullPointerException after
        // the refresh has already run.
        if (consentInformation!!.canRequestAds()) {
            val builder = RequestConfiguration.Builder()
            builder.setTestDeviceIds(AdManager.Companion.testDeviceHashes)
            MobileAds.setRequestConfiguration(builder.build())
        }
    }
}
