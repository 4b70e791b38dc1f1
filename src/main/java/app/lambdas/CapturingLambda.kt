/*
 * Implements UMP's form-loaded listener. The callback passed to show receives an error or null,
 * and that choice picks which callback runs. On success, the consent status and the ad-request
 * permission are combined and saved off the main thread, and first runs on Main only after the
 * save.
 */
package app.lambdas

import app.campaign.ConsentManager
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The consent form has loaded (StartupCoroutine): it is shown, and once the user closes it the
 * answer is saved as the consent state and [first] runs; a form that can't be shown runs [second].
 * Kind 6 is the only kind the consent flow creates.
 */
class CapturingLambda(
    private val manager: ConsentManager,
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val kind: Int,
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        consentForm.show(manager.activityHost) { formError ->
            if (formError != null) {
                second()
            } else {
                val consentInformation = manager.consentInformation
                // Consent counts only when the status is OBTAINED and ads can be requested;
                // OBTAINED with canRequestAds false saves false.
                val obtained = consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED
                // A new IO scope that is not tied to any lifecycle, so the save is not cancelled
                // with the form's host.
                CoroutineScope(Dispatchers.IO).launch {
                    manager.updateConsentState(obtained && consentInformation.canRequestAds(), "Consent form")
                    withContext(Dispatchers.Main) { first() }
                }
            }
        }
    }
}
