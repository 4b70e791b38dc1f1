/*
 * Failure listener for loading the consent form. It logs the error and then runs action, so a form
 * that cannot load does not stop the flow that is waiting on it.
 */
package app.appcheck

import android.util.Log
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The consent form could not be loaded (StartupCoroutine, kind 19): the flow goes on without it
 * through [action].
 */
class CallbackLambda(
    private val kind: Int,
    private val action: () -> Unit,
) : UserMessagingPlatform.OnConsentFormLoadFailureListener {

    override fun onConsentFormLoadFailure(formError: FormError) {
        Log.e("ConsentManager", "Consent form not loaded: ${formError.message}")
        // Runs after the log, once per failure callback.
        action()
    }
}
