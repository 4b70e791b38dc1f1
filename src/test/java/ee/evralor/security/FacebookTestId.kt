/*
 * Gives the Facebook SDK an app id and a client token, then initialises it, for tests whose path
 * reaches the SDK.
 */
package ee.evralor.security

import android.content.Context
import com.facebook.FacebookSdk

/**
 * The app names no Facebook app id, so the SDK can't initialise itself; where a path hands it the analytics
 * consent, the test gives it a test id and client token and initialises it.
 */
object FacebookTestId {
    fun initialise(context: Context) {
        // Set before sdkInitialize so the initialisation finds them.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
    }
}
