package app.campaign

import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.settings3.ConsentKeys
import com.facebook.FacebookSdk
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import ee.evralor.security.MainActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ee.evralor.security.FacebookTestId

/**
 * Job 20: the consent flow MainActivity runs at start (ConsentManager.runConsentFlow with the UMP
 * stand-in), and the consent AdConfig hands to InMobi and Facebook (GdprConsentCoroutine).
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the package named is none): the app's process-wide state (DataStore
// instances, SDK singletons, the main thread's frame clock) starts fresh for this MainActivity test.
@Config(instrumentedPackages = ["sandbox.ConsentFlowTest"])
class ConsentFlowTest {
    @Before
    fun firstInstall() {
        // The flow stores the analytics consent through FacebookSdk, which needs an app id the app
        // can't give under Robolectric: the test initialises the SDK itself.
        val app = RuntimeEnvironment.getApplication()
        FacebookTestId.initialise(app)
    }

    @After
    fun consentNotRequired() {
        UserMessagingPlatform.setConsentStatus(ConsentInformation.ConsentStatus.NOT_REQUIRED)
    }

    private fun adsStarted(activity: MainActivity): Boolean {
        val flag = MainActivity::class.java.getDeclaredField("adsInitialized").apply { isAccessible = true }
        repeat(100) {
            if ((flag.get(activity) as AtomicBoolean).get()) return true
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return false
    }

    @Test
    fun theStartStoresTheConsentAndStartsTheAdsAlsoWhenTheFormCannotBeShown() {
        // First start, consent not required: the reset runs once and the consent (no choice made yet) is stored as given.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(adsStarted(first))
        val prefs = runBlocking { first.settingsRepo.dataStore.data.first() }
        assertEquals(false, prefs[ConsentKeys.RESET_CONSENT])
        assertEquals(false, prefs[ConsentKeys.CONSENT_STATUS])
        assertEquals(true, prefs[ConsentKeys.adsEnabled])
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled())

        // Consent required: the form is loaded, fails to load here, and the ads start all the same.
        UserMessagingPlatform.setConsentStatus(ConsentInformation.ConsentStatus.REQUIRED)
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(adsStarted(second))
        assertEquals(prefs, runBlocking { second.settingsRepo.dataStore.data.first() })

        // The consent handed to the ad networks: no ads may be requested while consent is required.
        hb.g_2.a = null
        second.adManager.consentState.refresh()
        var handed = hb.g_2.a
        repeat(100) { if (handed == null) { Thread.sleep(50); handed = hb.g_2.a } }
        assertEquals("0", handed!!.getString("gdpr"))
        assertEquals(false, handed!!.getBoolean(com.inmobi.sdk.InMobiSdk.IM_GDPR_CONSENT_AVAILABLE))
        assertEquals("false", handed!!.getString(com.inmobi.sdk.InMobiSdk.IM_GDPR_CONSENT_IAB))

        // Settings, manage consent: the row asks UMP again (ConsentLoadCoroutine) and shows the privacy options form.
        // The settings view model reads the RevenueCat user id, which needs the SDK configured (as SettingsTest does).
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        com.revenuecat.purchases.Purchases.configure(com.revenuecat.purchases.PurchasesConfiguration.Builder(RuntimeEnvironment.getApplication(), "goog_test").build())
        val settings = app.scan3.AvRun.open(navigation.SettingsPage)
        runBlocking { settings.settingsRepo.dataStore.edit { it[ConsentKeys.ENABLED] = true } }
        assertTrue(ee.evralor.security.Screen.texts(settings).toString(), app.scan3.AvRun.waitFor(5_000) { ee.evralor.security.Screen.texts(settings).contains("Manage consent preferences") })
        ee.evralor.security.Screen.click(settings, "Manage consent preferences")
        assertTrue(app.scan3.AvRun.waitFor(5_000) {
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.startsWith("Error showing consent form") == true
        })
    }
}
