/*
 * Performs application startup inside a coroutine scope, mostly in sequence, while handing longer
 * work to separately launched jobs. It installs the App Check provider and loads remote-config
 * defaults. It then configures RevenueCat, sets the shared SubscriptionManager.isConfigured flag
 * and starts a long-lived collector whose job is stored in application.appScope. The function
 * suspends twice before returning: first while waiting for the terms setting, then while Firestore
 * initializes on IO. The referrer check, campaign attribution, device registration and the state
 * collector run in parallel with it and outlive it.
 */
package app.startup2

import actions.UnregisterListenerAction
import android.util.Log
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.billing.CampaignAttributionSetup
import app.billing.CustomerInfoCallback
import app.billing.SubscriptionManager
import app.campaign.ReferrerCheckCoroutine
import com.google.android.gms.tasks.Tasks
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getCustomerInfoWith
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import app.device.AdConfig
import app.device.RegisterDeviceLambda
import ee.evralor.security.MainApplication
import app.feedback.FirestoreInitializer
import flowsteps.SuspendStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import state.StateListener

/**
 * Coroutine initialization for MainApplication.
 *
 * Flow:
 * 1. Provider setup and remote config defaults
 * 2. Referrer check (launched on main), RevenueCat configuration and customer info
 * 3. Service state flow (combines subscription, audit settings, AV settings and listener state)
 * 4. Device registration when enabled in settings
 * 5. Feedback retry, Firestore initialization (IO) and Facebook tracking
 */
internal suspend fun CoroutineScope.applicationSetupCoroutine(application: MainApplication) {
    run {
        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())

        val adConfigObject = AdConfig.defaults
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Remote config defaults: byte array values become strings, everything else uses toString().
        val defaultsHolder = AdConfig.defaults
        val safeDefaults = HashMap<String, Any>()
        // The unchecked cast assumes every key is a String; a ByteArray value is decoded with the
        // platform default charset, and any other value is stringified, so an Int 5 becomes "5".
        for ((key, value) in defaultsHolder as Map<String, Any>) {
            if (value is ByteArray) {
                safeDefaults[key] = String(value)
            } else {
                safeDefaults[key] = value.toString()
            }
        }
        val initSettings =
            try {
                // The JSONObject is built only to validate the map and is then discarded; if it
                // throws, initSettings is null and the defaults are skipped.
                JSONObject(safeDefaults)
                safeDefaults
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult<Void>(null)
                null
            }
        if (initSettings != null) {
            remoteConfig.setDefaultsAsync(initSettings)
        }
        // Activation runs whether or not defaults were set.
        remoteConfig.activate()

        // Only read here; fails if the notification manager has not been injected.
        application.appNotificationManager
        // The referrer check is launched from the main dispatcher but runs in the campaign
        // manager's own scope, so it does not delay the steps below.
        launch(Dispatchers.Main) {
            val campaignManager = application.campaignDataManager
            campaignManager.scope.launch {
                ReferrerCheckCoroutine(campaignManager, null).invokeSuspend(Unit)
            }
        }

        // ----- RevenueCat + Service State -----
        val manager = application.purchaseManager
        val builder = PurchasesConfiguration.Builder(
            application,
            "goog_YOUR_REVENUECAT_API_KEY"
        )
        Purchases.configure(builder.build())

        manager.scope.launch {
            CampaignAttributionSetup(manager, application)
        }

        val subManager = application.subscriptionManager
        if (!Purchases.isConfigured) {
            val garageConfig =
                PurchasesConfiguration.Builder(
                    application,
                    "goog_YOUR_REVENUECAT_API_KEY",
                )
            Purchases.configure(garageConfig.build())
            throw IllegalStateException("Purchases SDK was not configured")
        }
        // The flag is set only after Purchases reports itself configured; other code checks it
        // before calling Purchases.sharedInstance.
        SubscriptionManager.isConfigured = true
        Purchases.sharedInstance.updatedCustomerInfoListener = subManager
        // The initial customer info goes to CustomerInfoCallback with argument 1; an error is only
        // logged, and setup continues.
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = { error -> Log.e("SubscriptionManager", "Failed to get initial customer info: $error") },
            onSuccess = CustomerInfoCallback(subManager, 1),
        )
        // The previous collector job is cancelled before a new one is stored, so repeated calls
        // leave one running collector.
        application.appScope?.cancel(null)
        application.appScope =
            application.applicationScope.launch {
                // The listener is registered on the main thread and removed when the flow is closed.
                val listenerStateFlow =
                    callbackFlow {
                        // The listener receives the producer scope, so state it reports is sent
                        // into this flow.
                        val listener = StateListener(1, this)
                        withContext(Dispatchers.Main) {
                            registerStateListener(this@callbackFlow, listener)
                        }
                        // Collection stays open until the collector is cancelled, for example by
                        // the cancel on appScope; the listener is then unregistered.
                        awaitClose(UnregisterListenerAction(application, 2, listener))
                    }
                val subscriptionManager = application.subscriptionManager
                val auditRepo = application.securityAuditSettingsRepo
                val avSettingsRepo = application.avSettingsRepo
                // combine emits nothing until each of the four flows has produced a value;
                // afterwards any change yields a new ServiceState, and distinctUntilChanged drops
                // one equal to the last.
                combine(
                    subscriptionManager.premiumState,
                    auditRepo.auditEnabled,
                    avSettingsRepo.realTimeFlow,
                    listenerStateFlow,
                ) { premium, audit, avSettings, listenerState ->
                    ServiceState(premium, audit, avSettings, listenerState)
                }.distinctUntilChanged()
                    .collect(SuspendStep(3, application))
            }

        // ----- Device Registration -----
        val settings = application.settingsRepo
        // first() suspends until the settings flow emits, so every later step waits for this
        // value.
        val deviceRegistered = settings.termsAccepted().first()
        // Registration is launched only when the terms setting is true; otherwise no registration
        // is attempted here.
        if (deviceRegistered) {
            val deviceService = application.deviceService
            deviceService.scope.launch {
                RegisterDeviceLambda(deviceService)
            }
        }
            // The feedback retry is enqueued before Firestore is initialized.
            app.feedback.FeedbackSubmitter.enqueueRetry(application)
        run {
            // Firestore is initialized on the IO dispatcher.
            val initOk =
                withContext(Dispatchers.IO) {
                    // A false result is only logged, and setup continues.
                    FirestoreInitializer.initialize()
                }
            if (!initOk) {
                Log.e("MainApplication", "Firestore initialization failed")
            }
        }

        // ----- Facebook tracking -----
        val reporter = application.facebookTrackingManager
        // Activation is logged last, after the Firestore step has finished on IO.
        reporter.logActivation()
    }
}
