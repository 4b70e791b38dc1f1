package app.ads

import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.internal.consent_sdk.zzj
import ee.evralor.security.R
import app.auth.CodecInfo
import app.settings2.DefaultProvider
import app.consent.ConsentPrompt.FormDismissListener

internal class ConsentFormCallback(
    private val adManager: AdManager,
    private val consentInformation: zzj?,
    adConfig: DefaultProvider
) : FormDismissListener {
    override fun onFormDismissed(formError: CodecInfo?) {
        // A form error is only reported to the user; the refresh and configuration below still
        // run.
        if (formError != null) {
            val errorDescription = formError.value
            Log.e("AdManager", "Error displaying the consent form from settings: $errorDescription")
            Toast.makeText(
                adManager.activity,
                adManager.activity.getString(R.string.error_showing_consent_form, errorDescription),
                Toast.LENGTH_LONG
            ).show()
        }

        adManager.consentState.refresh()

        // Must be non-null here; the !! throws otherwise.
        if (consentInformation!!.a()) {
            val builder = RequestConfiguration.Builder()
            // Test device hashes are applied only when a() returns true.
            builder.b(AdManager.Companion.testDeviceHashes)
            MobileAds.setRequestConfiguration(builder.build())
        }
    }
}
