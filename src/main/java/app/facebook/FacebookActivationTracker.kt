/*
 * Starts the Facebook SDK for the application if it isn't running yet, then records the
 * activated-app event. logActivation always runs the start step first, so the lazy logger is
 * created only after sdkInitialize has returned. A FacebookException from either step goes to
 * Logcat and is not rethrown.
 */
package app.facebook

import android.util.Log
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import ee.evralor.security.MainApplication

/**
 * Facebook app events for the install: readies the SDK and logs the app's activation, which the
 * campaign attribution on Facebook's side counts.
 */
class FacebookActivationTracker(val application: MainApplication) {
    /** Created on first use, after the SDK is ready. */
    private val logger by lazy { AppEventsLogger.newLogger(application) }

    /**
     * Does nothing once isInitialized is true, so repeated calls are harmless.
     */
    fun initializeAppEvents() {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(application)
        }
    }

    /**
     * Without a Facebook app id in the manifest the SDK can't start; the activation is then only
     * logged here, and the app goes on.
     */
    fun logActivation() {
        try {
            initializeAppEvents()
            logger.logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP)
        } catch (e: FacebookException) {
            Log.e("FacebookActivationTracker", "Facebook app events are not available", e)
        }
    }
}
