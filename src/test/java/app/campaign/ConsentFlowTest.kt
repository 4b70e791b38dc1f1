/*
 * Starts MainActivity twice in a fresh sandbox, first with consent not required and then with it
 * required. It checks what the start-up consent flow leaves behind: the stored consent keys, the
 * activity's ads flag, the values handed to the ad network SDKs, and whether Settings offer the
 * consent row. The Facebook SDK is initialised before each test and the UMP consent status is
 * reset afterwards, so each start reads the status the test set just before it. Waits poll, and
 * idle the main looper between rounds, so work posted to it can run.
 */
package app.campaign

import android.os.Looper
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
import ee.evralor.security.Screen
import app.scan3.AvRun
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 20: the consent flow MainActivity runs at start (ConsentManager.runConsentFlow with the UMP
 * stand-in), the consent AdConfig hands to InMobi and Facebook (GdprConsentCoroutine), and the
 * "Manage consent preferences" row Settings show only where the flow found the form applies.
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
        // Resetting the status after each test keeps a REQUIRED set by one test from reaching the
        // next.
        UserMessagingPlatform.setConsentStatus(ConsentInformation.ConsentStatus.NOT_REQUIRED)
    }

    /**
     * Reads the private adsInitialized flag by reflection for about 5 s (100 rounds of 50 ms),
     * idling the main looper each round so posted work can set it; false means it never did.
     */
    private fun adsStarted(activity: MainActivity): Boolean {
        val flag = MainActivity::class.java.getDeclaredField("adsInitialized").apply { isAccessible = true }
        repeat(100) {
            if ((flag.get(activity) as AtomicBoolean).get()) return true
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return false
    }

    /** Opens Settings from [activity]'s dashboard (agreeing to the terms first if shown); returns its texts. */
    private fun settingsOf(activity: MainActivity): List<String> {
        // The terms screen does not show on every start, so the wait accepts either it or the
        // dashboard and clicks Agree only when it is shown.
        if ("Agree" in Screen.textsWhen(activity, 50) { "Agree" in it || "Cleaning" in it }) Screen.click(activity, "Agree")
        Screen.textsWhen(activity, 50) { "Cleaning" in it }
        Screen.clickSettingsButton(activity)
        return Screen.textsWhen(activity, 50) { "General settings" in it && "Manage consent preferences" in it }
    }

    @Test
    fun theStartStoresTheConsentAndStartsTheAdsAlsoWhenTheFormCannotBeShown() {
        // The settings view model reads the RevenueCat user id, which needs the SDK configured (as SettingsTest does).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET)
        Purchases.configure(PurchasesConfiguration.Builder(RuntimeEnvironment.getApplication(), "goog_test").build())

        // First start, consent not required: the reset runs once and the consent (no choice made yet) is stored as given.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(adsStarted(first))
        // No consent form applies to this user: Settings offer no "Manage consent preferences".
        val hidden = settingsOf(first)
        assertTrue(hidden.toString(), "General settings" in hidden && "Manage consent preferences" !in hidden)
        val prefs = runBlocking { first.settingsRepo.dataStore.data.first() }
        // These keys as the first start leaves them; the second start is compared against this
        // same snapshot.
        assertEquals(false, prefs[ConsentKeys.RESET_CONSENT])
        assertEquals(false, prefs[ConsentKeys.CONSENT_STATUS])
        assertEquals(true, prefs[ConsentKeys.adsEnabled])
        assertEquals(false, prefs[ConsentKeys.CONSENT_REQUIRED])
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled())

        // Consent required: the form is loaded, fails to load here, and the ads start all the same.
        UserMessagingPlatform.setConsentStatus(ConsentInformation.ConsentStatus.REQUIRED)
        // The second activity runs in the same sandbox and reads the same stored preferences, so
        // the keys the first start wrote are still there.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(adsStarted(second))
        val required = runBlocking { second.settingsRepo.dataStore.data.first() }
        assertEquals(true, required[ConsentKeys.CONSENT_REQUIRED])
        // Everything stored apart from CONSENT_REQUIRED must equal the first start's values, so
        // the second start may change only that key.
        assertEquals(prefs.asMap() - ConsentKeys.CONSENT_REQUIRED, required.asMap() - ConsentKeys.CONSENT_REQUIRED)

        // The consent handed to the ad networks: no ads may be requested while consent is required.
        hb.g_2.a = null
        second.adManager.consentState.refresh()
        var handed = hb.g_2.a
        // Polls up to 100 rounds of 50 ms, about 5 s, rereading the value each round.
        repeat(100) { if (handed == null) { Thread.sleep(50); handed = hb.g_2.a } }
        assertEquals("0", handed!!.getString("gdpr"))
        assertEquals(false, handed!!.getBoolean(com.inmobi.sdk.InMobiSdk.IM_GDPR_CONSENT_AVAILABLE))
        assertEquals("false", handed!!.getString(com.inmobi.sdk.InMobiSdk.IM_GDPR_CONSENT_IAB))

        // Settings, manage consent: the row the consent flow turned on asks UMP again (ConsentLoadCoroutine)
        // and shows the privacy options form, which the stand-in can't show.
        val shown = settingsOf(second)
        assertTrue(shown.toString(), "Manage consent preferences" in shown)
        // The tap is expected to fail to show a form and to report that in a toast, which the wait
        // below looks for.
        Screen.click(second, "Manage consent preferences")
        assertTrue(AvRun.waitFor(5_000) {
            ShadowToast.getTextOfLatestToast()?.startsWith("Error showing consent form") == true
        })
    }
}
