/*
 * Suspends until the Firebase Messaging registration token task completes, then passes the token
 * to the activity's notificationHelper.
 */
package app.startup2

import app.util5.CommonUtils
import com.google.firebase.messaging.FirebaseMessaging
import ee.evralor.security.MainActivity

class FetchFcmTokenJob(private val activity: MainActivity) {
    suspend operator fun invoke() {
        val token = CommonUtils.awaitTask(
            FirebaseMessaging
                .getInstance()
                .token
        )
        activity.notificationHelper.sendToken(token)
    }
}
