package app.settings

import android.Manifest
import android.app.Activity
import android.content.Context
import app.campaign.privacyDataStore
import app.settings2.SettingsKeys
import app.settings2.SettingsMigrationTask
import app.settings3.ConsentKeys
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import ee.evralor.security.AppStores
import ee.evralor.security.ComposeMain
import ee.evralor.security.MainActivity
import ee.evralor.security.MainApplication
import ee.evralor.security.Screen
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ee.evralor.security.FacebookTestId

/**
 * Job 21: settings kept by the earlier version (SharedPreferences) move to the DataStore
 * (SettingsMigration), the "settings" route shows them (SettingsScreen, PrivacySettingsScreen,
 * SettingsViewModel) and stores what the user changes.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication

    private fun textsWhen(activity: Activity, until: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            val texts = Screen.texts(activity)
            if (until(texts) || System.currentTimeMillis() > end) return texts
            Thread.sleep(50)
        }
    }

    private fun <T> storedWhen(read: suspend () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val value = runBlocking { read() }
            if (until(value) || System.currentTimeMillis() > end) return value
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun earlierSettingsMoveOnceAndTheSettingsScreenShowsAndStoresThem() {
        // The settings view model reads the RevenueCat user id, and the choices go on to the
        // Facebook SDK: neither can start here (Robolectric grants no INTERNET permission to the
        // app's own configure; no Facebook app id), so the test configures both.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.configure(PurchasesConfiguration.Builder(app, "goog_test").build())
        FacebookTestId.initialise(app)

        // The start-up migration (SettingsRepo) has run on empty preferences; the store is then
        // emptied, as it was before the version that brought the DataStore.
        val migration = app.settingsRepo.tracker
        storedWhen({ migration.dataStore.data.first()[migration.migrationKey] }) { it == true }
        AppStores.clear(app)
        val legacy = app.getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE)
        legacy.edit().putBoolean("TERMS_OF_SERVICE_ACCEPTED", true).putString("DND_START", "23:00")
            .putString("DND_END", "07:00").putString("COMPARISON_TIMEFRAME", "AllTime")
            .putBoolean("CONSENT_SETTING_REQUIRED", true).commit()
        runBlocking { SettingsMigrationTask(migration).run() }
        assertTrue(legacy.all.toString(), legacy.all.isEmpty())
        // The consent was required, not given.
        val moved = runBlocking { app.settingsRepo.dataStore.data.first() }
        assertEquals(listOf(true, null), listOf(moved[ConsentKeys.CONSENT_REQUIRED], moved[ConsentKeys.consentKey]))
        // Recorded: a second run moves nothing.
        legacy.edit().putString("DND_START", "01:00").commit()
        runBlocking { SettingsMigrationTask(migration).run() }
        assertEquals("23:00", runBlocking { app.settingsRepo.dataStore.data.first()[ConsentKeys.dndStart] })

        // Terms accepted in the earlier version: the start goes straight to the dashboard.
        ComposeMain.unstick()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue("Cleaning" in textsWhen(activity) { "Cleaning" in it })
        Screen.clickSettingsButton(activity)
        val texts = textsWhen(activity) { "23:00 - 07:00" in it }
        assertTrue(texts.toString(), listOf("General settings", "AllTime", "23:00 - 07:00", "Analytics and performance data").all { it in texts })

        Screen.click(activity, "Analytics and performance data")
        assertEquals(true, storedWhen({ app.settingsRepo.dataStore.data.first()[ConsentKeys.ANALYTICS_ENABLED] }) { it == true })
        Screen.click(activity, "Enable personalized ads")
        assertEquals(true, storedWhen({ app.privacyDataStore.data.first()[SettingsKeys.personalizedAdsKey] }) { it == true })
    }
}
