/*
 * Start-up tests on MainActivity under Robolectric, each beginning from the state the @Before
 * leaves. They check the terms on a first start, the dashboard and the ads' request configuration
 * after agreeing, a terms-update dialog over the dashboard for an older accepted version, and
 * where a notification tap leads. Screens are polled because the app's work runs off the main
 * thread. The polling helper never fails, so the assertion after it is what fails, with the texts
 * as its message.
 */
package ee.evralor.security

import android.app.Activity
import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.campaign.appDataStore2
import app.campaign.privacyDataStore2
import app.junk.JunkScreens
import app.messaging2.NotificationType
import app.settings2.SettingsKeys
import app.settings3.ConsentKeys
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The screen's texts once [until] holds for them, or after 10 s: the app's work runs off the
     * main thread, and the main looper's clock is moved on a frame at each look.
     */
    private fun textsWhen(activity: Activity, until: (List<String>) -> Boolean): List<String> {
        // Wall-clock deadline, because the looper clock is moved on by hand and is not real time.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            val texts = Screen.texts(activity)
            // The deadline is checked after the read, so a timed-out wait still returns the latest
            // texts for the assertion to report.
            if (until(texts) || System.currentTimeMillis() > end) return texts
            Thread.sleep(50)
        }
    }

    @Before
    fun firstStart() {
        // Runs before every test. The terms test depends on no earlier agreement being stored, and
        // an answer stored by a previous test would otherwise carry over.
        ComposeMain.unstick()
        AppStores.clear(RuntimeEnvironment.getApplication() as MainApplication)
    }

    @Test
    fun aFirstStartShowsTheTermsToAgreeTo() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val texts = textsWhen(activity) { "Agree" in it }
        assertTrue(texts.toString(), texts.contains("Read our terms of use") && texts.contains("Agree"))
    }

    @Test
    fun agreeingOpensTheDashboardAndTheConsentFlowStartsTheAds() {
        // The consent flow hands the analytics choice to the Facebook SDK, which has no app id
        // here (the app's comes from its build configuration): the test gives it one.
        FacebookTestId.initialise(RuntimeEnvironment.getApplication())
        // A new object made current here. The wait below compares by identity, so any later
        // setRequestConfiguration call counts as a change, even one with equal values.
        val before = RequestConfiguration.Builder().build()
        MobileAds.setRequestConfiguration(before)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        textsWhen(activity) { "Agree" in it }
        Screen.click(activity, "Agree")

        val texts = textsWhen(activity) { "Cleaning" in it }
        assertTrue(texts.toString(), listOf("Security", "Cleaning", "Is my phone infected?", "Is my identity safe?").all { it in texts })
        // initAds, which the consent flow ends in, sets the ads' request configuration first.
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s. assertNotSame then fails if the configuration is still the same
        // object.
        while (MobileAds.getRequestConfiguration() === before && System.currentTimeMillis() < end) Thread.sleep(50)
        assertNotSame(before, MobileAds.getRequestConfiguration())
    }

    @Test
    fun termsNewerThanTheAcceptedVersionAskToBeAcceptedOverTheDashboard() {
        // A user of an earlier version: terms agreed to at version 13, older than the app's 14.
        val app = RuntimeEnvironment.getApplication() as MainApplication
        runBlocking {
            // The agreement and the version live in two different stores. Both are written before
            // the activity is built, so the start reads them.
            app.appDataStore2.edit { it[ConsentKeys.TERMS_ACCEPTED] = true }
            app.privacyDataStore2.edit { it[SettingsKeys.tosVersionKey] = 13 }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val update = "We have updated our terms of service. Please review and accept the updated version."
        // The predicate ignores the activity's texts and reads the dialog's window. The activity
        // texts are read only because each look moves the looper on.
        textsWhen(activity) { update in Screen.dialogTexts() }
        // "Is my identity safe?" is still on the activity's screen, so the dialog shows over the
        // dashboard, not instead of it.
        assertTrue(Screen.dialogTexts().toString(), update in Screen.dialogTexts() && "Is my identity safe?" in Screen.texts(activity))
        JunkScreens.clickInDialog("Accept")

        // dialogTexts() is empty once the latest dialog no longer shows.
        textsWhen(activity) { Screen.dialogTexts().isEmpty() }
        assertTrue(Screen.dialogTexts().toString(), Screen.dialogTexts().isEmpty())
        // Accepting stores the app's current version, 14, where the 13 was.
        assertEquals(14, runBlocking { app.privacyDataStore2.data.first()[SettingsKeys.tosVersionKey] })
    }

    @Test
    fun aNotificationTapOpensTheScreenOfItsType() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("fromNotification", true)
            .putExtra("notificationType", NotificationType.SECURITY_AUDIT.key())
        // The intent passed to buildActivity becomes the activity's getIntent().
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        // MainActivity hands the tap to NavigationViewModel.onNotificationOpened 500 ms later; the
        // audit, with none of its permissions granted here, lists them first.
        val texts = textsWhen(activity) { "Required permissions" in it }
        // Also requires that the terms screen is not showing alongside the audit.
        assertTrue(texts.toString(), "Required permissions" in texts && "Agree" !in texts)
    }
}
