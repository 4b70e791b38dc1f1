/*
 * Runs the delete-my-data path twice against a local ApiServer, first with the server up and then
 * after stopping it, and reads the outcome from the toast each time. The server is created once
 * for the class, and its address reaches the app through a system property set before any test
 * starts and cleared afterwards. A campaign id is stored before each run. Its removal, or its
 * survival on failure, shows whether local data was cleared.
 */
package app.settings

import android.Manifest
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import apiserver.ApiServer
import app.settings3.ConsentKeys
import com.facebook.FacebookSdk
import com.google.android.gms.ads.MobileAds
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import ee.evralor.security.MainActivity
import java.nio.file.Paths
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ee.evralor.security.FacebookTestId

/**
 * Job 20, delete my data: SettingsViewModel.deleteMyData -> DeleteUserDataWork -> the server's
 * deleteAccount (stubs/apiserver), then tracking off, child-directed ads and the campaign forgotten.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the package named is none): the app's process-wide state (DataStore
// instances, SDK singletons, the main thread's frame clock) starts fresh for this MainActivity test.
@Config(instrumentedPackages = ["sandbox.DeleteUserDataTest"])
class DeleteUserDataTest {
    companion object {
        /**
         * Port 0 is passed here; the port actually in use is read back through port() once the
         * server has started.
         */
        private val server = ApiServer(0, Paths.get("stubs/apiserver/breaches.example.json"))

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            // The app reads its server base URL from this property, so it must be set before the
            // activity is built.
            System.setProperty("ee.evralor.security.server", "http://127.0.0.1:${server.port()}/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("ee.evralor.security.server")
        }
    }

    /**
     * Resets the toast record and runs the action. It then idles the main looper and checks for a
     * toast up to 100 times with 50 ms pauses, about 5 s in all. It returns the first toast text
     * found, or null if none appeared.
     */
    private fun toastAfter(action: () -> Unit): String? {
        ShadowToast.reset()
        action()
        repeat(100) {
            ShadowLooper.idleMainLooper()
            ShadowToast.getTextOfLatestToast()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun deletingTheDataAsksTheServerThenStopsTrackingAndReportsAFailure() {
        val app = RuntimeEnvironment.getApplication()
        // Outside SDKs the settings path needs and the app can't set up under Robolectric, set up
        // by the test: Facebook (no app id) and RevenueCat (the user id shown; it needs the
        // INTERNET permission granted).
        FacebookTestId.initialise(app)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Configured only when not already configured, so a configuration left by an earlier test
        // in the same sandbox is kept.
        if (!Purchases.isConfigured) Purchases.configure(PurchasesConfiguration.Builder(app, "goog_test").build())

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[SettingsViewModel::class.java]
        runBlocking { viewModel.repo.setCampaignId("spring") }

        assertEquals(
            "Your data has been cleared and tracking has been disabled.",
            toastAfter { viewModel.deleteMyData(true) },
        )
        assertFalse(FacebookSdk.getAutoLogAppEventsEnabled())
        // 1 is the ads SDK's value for child-directed treatment being on.
        assertEquals(1, MobileAds.getRequestConfiguration().tagForChildDirectedTreatment)
        // The campaign id stored above is now gone from the consent store.
        assertNull(runBlocking { viewModel.repo.dataStore.data.first()[ConsentKeys.campaignId] })

        // The server is gone: nothing is cleared and the failure is shown.
        server.stop()
        // A fresh campaign id, so that finding it still stored afterwards proves nothing was
        // cleared on failure.
        runBlocking { viewModel.repo.setCampaignId("summer") }
        val failure = toastAfter { viewModel.deleteMyData(true) }
        // The toast text serves as the assertion message; a missing toast fails on the null check.
        assertTrue(failure, failure!!.startsWith("Data deletion failed"))
        assertEquals("summer", runBlocking { viewModel.repo.dataStore.data.first()[ConsentKeys.campaignId] })
    }
}
