package app.startup2

import android.util.Log
import app.billing.CustomerInfoCallback
import app.billing.SubscriptionManager
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import ee.evralor.security.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.storage.ActionLambda

/**
 * Parallel startup initialization.
 *
 * **Fork 1** – FCM token fetch.
 *
 * **Fork 2** – Subscription refresh.
 *   Fetches current CustomerInfo from RevenueCat once the
 *   subscription manager has been initialized.
 *
 * While both forks run, the initial setup and the consent and ads
 * setup are performed; afterwards both forks are joined.
 */
internal suspend fun CoroutineScope.activityInitCoroutine(activity: MainActivity) {
    val startupTracker = activity.startupTracker

    // ----- Fork 1: obtain FCM registration token ------------------------
    startupTracker.recordEvent("fcm_token_start")
    // Launched as a child of the receiver scope, so it runs while the setup steps below proceed.
    val fcmJob = launch {
        try {
            activity.fetchFcmToken()
            startupTracker.recordEvent("fcm_token_complete")
        } catch (
            msg: Exception,
        ) {
            // The failure is recorded and logged, not rethrown, so this fork failing does not stop
            // the other fork or the setup steps.
            startupTracker.recordEvent("fcm_token_failed")
            Log.e("MainActivity", "FCM token fetch failed", msg)
        }
    }

    // ----- Fork 2: refresh RevenueCat subscription status ---------------
    startupTracker.recordEvent("subscription_refresh_start")
    val subscriptionJob = launch {
        try {
            val subscriptionManager = activity.subscriptionManager
            // If the manager is not initialized, the refresh is skipped but still recorded as
            // complete.
            if (
                SubscriptionManager.isConfigured
            ) {
                Purchases
                    .sharedInstance
                    .getCustomerInfoWith(
                        CacheFetchPolicy.FETCH_CURRENT,
                        { error -> ActionLambda(2)(error) },
                        CustomerInfoCallback(subscriptionManager, 0),
                    )
            }
            // Recorded once the request is issued; the customer info arrives later through the
            // callback.
            startupTracker.recordEvent("subscription_refresh_complete")
        } catch (
            msg: Exception,
        ) {
            startupTracker.recordEvent("subscription_refresh_failed")
            Log.e("MainActivity", "Subscription refresh failed", msg)
        }
    }

            // ----- Initial setup ------------------------------------------------
    startupTracker.recordEvent("initial_setup_start")
    // Each step has its own try, so a failed permission request still lets consent and ads setup
    // run.
    try {
        activity.run {
            requestNotificationPermission()
        }
        startupTracker.recordEvent("initial_setup_complete")
    } catch (
        msg: Exception,
    ) {
        startupTracker.recordEvent("initial_setup_failed")
        Log.e("MainActivity", "Initial setup failed", msg)
    }
            // ----- Consent and ads initialization ----------------------------
    startupTracker.recordEvent("consent_and_ads_start")
    try {
        activity.initConsentAndAds()
        startupTracker.recordEvent("consent_and_ads_complete")
    } catch (
        msg: Exception,
    ) {
        startupTracker.recordEvent("consent_and_ads_failed")
        Log.e("MainActivity", "Consent and ads setup failed", msg)
    }
    // ----- Join: wait for both forked tasks to finish -------------------
    fcmJob.join()
    // This function returns only after both forks have ended, whether they succeeded or failed.
    subscriptionJob.join()
}
