/*
 * Decides at startup whether the ad-consent form has to be shown, records that decision in the
 * settings store, and then either starts the app directly or hands off to a main-thread startup
 * continuation. runConsentFlow reads the UMP consent status, stores whether consent is required,
 * and on the not-required path may first honour a pending reset request. updateConsentState pushes
 * a consent value into the analytics settings and launches a logging task on the view model's
 * scope. Both are suspend functions, so they must run inside a coroutine.
 */
package app.campaign

import com.google.android.ump.ConsentInformation
import androidx.activity.ComponentActivity
import app.analytics.AnalyticsUtil
import app.settings3.ConsentKeys
import app.settings2.CacheStore
import app.startup2.ConsentResultAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsentManager(
    @JvmField
    val activityHost: ComponentActivity,
    private val settingsStore: CacheStore,
    private val viewModel: CampaignDataManager,
    analyticsUtil: AnalyticsUtil,
    private val consentHelper: AdConfig
) {
    private val ioScope = CoroutineScope(Dispatchers.IO)
    var consentInformation: ConsentInformation = com.google.android.ump.UserMessagingPlatform.getConsentInformation(activityHost)


    suspend fun runConsentFlow(
        initApp: ConsentResultAction,
        hideSplash: ConsentResultAction,
    ) {
        consentInformation.canRequestAds()
        // Whether the form applies to this user: Settings offer "Manage consent preferences" only then.
        settingsStore.dataStore.writeKey(ConsentKeys.CONSENT_REQUIRED, consentInformation.getConsentStatus() == 2)

        if (consentInformation.getConsentStatus() != 2) { // if not REQUIRED
            // RESET_CONSENT defaults to true, so this branch runs when no value has been stored
            // yet; it then writes false, and later launches take the plain initApp path below.
            val reconsentRequest = settingsStore.dataStore.observeKeyWithDefault(ConsentKeys.RESET_CONSENT, true).first()
            if (reconsentRequest) {
                consentInformation.canRequestAds()
                settingsStore.dataStore.writeKey(ConsentKeys.RESET_CONSENT, false)
                consentHelper.reset()
                settingsStore.dataStore.writeKey(ConsentKeys.CONSENT_STATUS, false) // clear consent status
                // If initialConsent() returns null, consent is treated as granted.
                updateConsentState(consentHelper.initialConsent() ?: true, "Initial Consent not required")
                initApp.invoke()
                return
            }
        }
        if (consentInformation.getConsentStatus() != 2) { // if not REQUIRED
            initApp.invoke()
            return
        }

        // The flag is also cleared on the required path, so a pending reset is not replayed after
        // the form flow.
        settingsStore.dataStore.writeKey(ConsentKeys.RESET_CONSENT, false)

        // hideSplash is passed only to this continuation; neither early-return path invokes it.
        withContext(Dispatchers.Main) {
            // Continue the consent flow on the main thread
            StartupCoroutine(
                this@ConsentManager,
                initApp,
                hideSplash, null
            ).invokeSuspend(Unit)
        }
    }

    suspend fun updateConsentState(consentState: Boolean, caller: String) {
        settingsStore.applyAnalyticsConsent(consentState, source = "Consent Handler - $caller")
        viewModel.scope.launch(block = CampaignLogger(viewModel))
    }
}
